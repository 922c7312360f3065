/*
 * Shows the user's collected items in three swipeable tabs: posts (帖子), 得意号 and goods (商品), each
 * backed by its own fragment. No presenter is used. The "精选好帖" text at the right of the title bar
 * opens MyChooseBkActivity with isFirst false.
 */
package com.mivara.client.ui.activity;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.MyCollectedActivityBinding;
import com.mivara.client.ui.fragment.MyCollectedDeyihaoFragment;
import com.mivara.client.ui.fragment.MyCollectedPostFragment;
import com.mivara.client.ui.fragment.MyCollectedShopGoodsFragment;

import java.util.ArrayList;

public class MyCollectedActivity extends BaseActivity<MyCollectedActivityBinding, BasePresenter>
        implements View.OnClickListener{


    /**
     * Kept index-for-index with titles; getPageTitle reads titles[position], so there must be no
     * more fragments than the three titles.
     */
    private ArrayList<Fragment> fragments;
    private String[] titles = new String[]{"帖子","得意号","商品"};
    private CollectedPagerAdapter pagerAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void exitPage() {
        showLeftButton();
    }

    /**
     * 初始化当前页面
     */
    @Override
    protected void initView() {
        setHeaderText("我的收藏",true);
        setNavigationIconRes(R.drawable.new_return);
        baseBinding.titleBar.rightText.setText("精选好帖");
        baseBinding.titleBar.rightText.setTextSize(14);
        baseBinding.titleBar.rightText.setTextColor(ContextCompat.getColor(this,R.color.a666666));
        // The right text is the only view this activity registers as a click target, so onClick
        // does not check the view id.
        baseBinding.titleBar.rightText.setOnClickListener(this);
        fragments = new ArrayList<>();
        fragments.add(new MyCollectedPostFragment());
        fragments.add(new MyCollectedDeyihaoFragment());
        fragments.add(new MyCollectedShopGoodsFragment());
        pagerAdapter = new CollectedPagerAdapter(getSupportFragmentManager());
        contentBinding.viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive.
        contentBinding.viewPager.setOffscreenPageLimit(1);
        // The tab strip reads its page titles from the adapter, so it is attached after
        // setAdapter.
        contentBinding.slidingTabs.setViewPager(contentBinding.viewPager);
    }


    /**
     * 对当前的点击进行捕捉操作
     * @param v             获取当前点击的空间对象
     */
    @Override
    public void onClick(View v) {
        startActivity(MyChooseBkActivity.createIntent(this,false));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collected;
    }

    private class CollectedPagerAdapter extends FragmentPagerAdapter {

        public CollectedPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
