/*
 * Shows a pager of MyChooseBkFragment tabs: a leading "全部" tab with id "0", then one tab for each
 * navigation entry returned by "app/guide/usernav". initView asks the NavPresenter for that list,
 * and onReceive rebuilds the tab and fragment lists from it. The presenter then sends per-tab data
 * through showChildList and load results through showLoadState, both addressed by tab index. When
 * launched with isFirst true, a header overlay fades in as the scroll layout moves, using the
 * header image height measured before the first draw; otherwise the overlay is fully shown and the
 * spacer is a fixed 50dp. Each page selection tells the scroll layout which fragment supplies its
 * scrolling view.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.ActivityMyChooseBkBinding;
import com.mivara.client.model.HomeTopBean;
import com.mivara.client.presenter.guide.GuidePresenter;
import com.mivara.client.ui.fragment.MyChooseBkFragment;
import com.mivara.client.ui.widget.ScrollableLayout;
import com.mivara.client.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MyChooseBkActivity extends BaseActivity<ActivityMyChooseBkBinding, GuidePresenter.NavPresenter> implements View.OnClickListener,
        ViewPager.OnPageChangeListener, ScrollableLayout.OnScrollListener, GuidePresenter.GuideView {

    /**
     * Tab entries in pager order. After setNavs, index 0 is always the synthetic "全部" entry, so
     * server entry k sits at index k+1.
     */
    private List<HomeTopBean.NavBean> navs;
    /**
     * Kept index-for-index with navs. The index given to each fragment is the same one the
     * presenter callbacks use to find it.
     */
    private List<MyChooseBkFragment> fragments;
    private boolean isFirst;
    /**
     * Height of firstImage in pixels, set only by the pre-draw listener when isFirst is true; it
     * stays 0 until then.
     */
    private int  headerHeight;
    /**
     * 50dp converted to pixels. It is both the scroll distance during which the overlay stays
     * hidden and the spacer height when isFirst is false.
     */
    private int collapsedHeight;

    private PageAdapter pageAdapter;

    public static Intent createIntent(Context context, boolean isFirst) {
        Intent intent = new Intent(context, MyChooseBkActivity.class);
        // The key "isFister" must match the one read in initView.
        intent.putExtra("isFister", isFirst);
        return intent;
    }

    /**
     * Clears both lists and rebuilds them, so a retried load replaces the tabs instead of
     * appending. For example, three server entries give four tabs, indices 0 to 3, with ids "0"
     * and then the three server ids.
     */
    private void setNavs(List<HomeTopBean.NavBean> navs) {
        this.navs.clear();
        this.fragments.clear();
        this.navs.add(new HomeTopBean.NavBean("全部", "0"));
        for (int i = 0; i < navs.size(); i++) {
            this.navs.add(new HomeTopBean.NavBean(navs.get(i).name, navs.get(i).id));
        }

        for (int i = 0; i < this.navs.size(); i++) {
            MyChooseBkFragment f = MyChooseBkFragment.newInstance(i, this.navs.get(i).id, presenter2);
            fragments.add(f);
        }

        if (pageAdapter == null) {
            pageAdapter = new PageAdapter(getSupportFragmentManager());
        }
        // The adapter object is reused, but calling setAdapter again makes the pager query the new
        // count. New fragment hash ids and POSITION_NONE keep it from reusing fragments left from
        // the previous list.
        contentBinding.pager.setAdapter(pageAdapter);
        contentBinding.pager.setOffscreenPageLimit(1);
        contentBinding.tabLayout.setViewPager(contentBinding.pager);
        // Called directly because the pager does not report the initial page to its listener.
        // fragments is never empty here, since "全部" is always added.
        onPageSelected(0);
    }

    @Override
    public void onApiError(ApiException error, String url) {
        super.onApiError(error, url);
        // Only a failed navigation load shows the retry UI; errors from other URLs go only to the
        // base class.
        if (url.equals("app/guide/usernav")) {
            contentBinding.header.retryButton.setVisibility(View.VISIBLE);
            contentBinding.header.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Worked example with headerHeight 600 and collapsedHeight 150: the fade runs over 450px.
     * scrollY 100 keeps the overlay hidden with alpha 0. scrollY 300 gives diff 0.667, so view
     * alpha 0.667 and background alpha 170. scrollY 500 gives diff 1.11, which is capped to full
     * alpha with the new_return icon.
     */
    @Override
    public void onScroll(int currentY, int maxY) {
        if (currentY <= maxY) {
            if (isFirst){
                int scrollY = Math.abs(currentY);

                float diff = scrollY / (float) (headerHeight - collapsedHeight);

                if (scrollY <= collapsedHeight) {
                    contentBinding.relativeContainer.setTag("0");
                    contentBinding.relativeContainer.setAlpha(0);
                    contentBinding.secondImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.photo_close));
                } else {
                    // The tag records "0" while the overlay is partly shown and "1" once it is
                    // fully shown; the two checks below only avoid setting the same value again.
                    int tag = Integer.valueOf((String) contentBinding.relativeContainer.getTag());
                    if (diff < 1) {
                        contentBinding.secondImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.photo_close));
                        if (tag != 0)
                            contentBinding.relativeContainer.setTag("0");
                        contentBinding.relativeContainer.setAlpha(diff);
                    } else {
                        contentBinding.secondImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.new_return));
                        if (tag != 1)
                            contentBinding.relativeContainer.setTag("1");

                        contentBinding.relativeContainer.setAlpha(1);
                    }
                    // min(diff, 1) keeps the background alpha at or below 255.
                    contentBinding.relativeContainer.setBackgroundColor(Color.argb((int) (255 * Math.min(diff, 1f)), 255, 255, 255));
                }
            }
        }
    }

    @Override
    public void showLoadState(int index, boolean result) {
        // Ignores an index beyond the current list, such as a callback that arrives after a reload
        // produced fewer tabs.
        if (fragments.size() > index) {
            fragments.get(index).showEmptyView(result);
        }
    }

    @Override
    protected GuidePresenter.NavPresenter createPresenter() {
        return new GuidePresenter().new NavPresenter(this, this);
    }

    @Override
    public void onReceive(Object o, String url) {
        super.onReceive(o, url);
        if (url.equals("app/guide/usernav")) {
            contentBinding.header.retryButton.setVisibility(View.GONE);
            contentBinding.header.errorLayout.setVisibility(View.GONE);
            HomeTopBean homeTopBean = (HomeTopBean) o;
            List<HomeTopBean.NavBean> navs = homeTopBean.nav;
            // A response without a nav list still hides the error views but leaves the existing
            // tabs in place.
            if (navs != null) {
                setNavs(navs);
            }
        }
    }

    @Override
    public void showChildList(Object o, String taskName, int index) {
        // Only "app/guide/more" results are routed, by the same index the fragment was created
        // with.
        if (taskName.equals("app/guide/more") && fragments.size() > index) {
            fragments.get(index).onDataReceived(o);
        }
    }

    @Override
    protected void initView() {
        isFirst = getIntent().getBooleanExtra("isFister", false);
        collapsedHeight = DensityUtils.dp2px(this, 50);
        if (isFirst){
            // The listener removes itself, so it runs only once, on the first pre-draw. It sizes
            // the divider to the measured header image height and returns true, letting that frame
            // draw.
            contentBinding.firstImage.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        public boolean onPreDraw() {
                            contentBinding.firstImage.getViewTreeObserver().removeOnPreDrawListener(this);
                            headerHeight = contentBinding.firstImage.getHeight();
                            LinearLayout.LayoutParams lp;
                            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, headerHeight);
                            contentBinding.divider.setLayoutParams(lp);
                            return true;
                        }
                    });
        }else {
            contentBinding.relativeContainer.setAlpha(1);
            contentBinding.secondImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.new_return));
            LinearLayout.LayoutParams lp;
            // Without the fade, the overlay starts fully visible and the divider takes the
            // collapsed height.
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, collapsedHeight);
            contentBinding.divider.setLayoutParams(lp);
        }
        // The lists are created before loadTopNav so that the presenter callbacks and setNavs find
        // them.
        fragments = new ArrayList<>();
        navs = new ArrayList<>();
        contentBinding.setClickHandler(this);
        contentBinding.pager.addOnPageChangeListener(this);
        contentBinding.scrollLayout.setOnScrollListener(this);
        presenter2.loadTopNav(true);
        contentBinding.header.retryButton.setOnClickListener(this);
        contentBinding.header.errorLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close:
                // A click on close ends the page, and a click on ll_error or state repeats the
                // navigation load.
                getSelf().finish();
                break;
            case R.id.ll_error:
            case R.id.state:
                presenter2.loadTopNav(true);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The scroll layout takes its scrolling view from the fragment shown at this position.
        contentBinding.scrollLayout.getHelper().setViewProvider(fragments.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_choose_bk;
    }


    /**
     * Reads the activity's fragments and navs lists directly each time the pager asks, so setNavs
     * changes what it returns.
     */
    public class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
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

        @Override
        public long getItemId(int position) {
            // Using each fragment's hash code as the item id gives fragments rebuilt by setNavs
            // ids different from the earlier ones at the same position.
            return fragments.get(position).hashCode();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return navs.get(position).name;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every item as changed, so the pager recreates its pages instead of keeping
            // the earlier fragments.
            return POSITION_NONE;
        }
    }
}
