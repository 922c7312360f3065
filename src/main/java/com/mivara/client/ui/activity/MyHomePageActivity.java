/*
 * Shows a user's page from the serializable "userData" extra, which is bound to the layout along
 * with a click listener that closes the screen. The "other" extra picks between two layouts, and
 * the user's medals fill a three-column grid. No presenter is created.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.MyHomePageBinding;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.ui.adapter.MyHomePageAdapter;
import com.mivara.client.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MyHomePageActivity extends BaseActivity<MyHomePageBinding,BasePresenter> {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_home_page;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        NewUserInfo.UserBean userBean = (NewUserInfo.UserBean) intent.getSerializableExtra("userData");
        String other = intent.getStringExtra("other");
        contentBinding.setUser(userBean);
        contentBinding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The list is placed below img_bg with new params, so its top margin is set in code for
        // each layout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.img_bg);
        // "-1" shows the name and info block and hides the count, so the grid gets the larger 75
        // dp top margin; any other value, null included, hides those and uses 13 dp.
        if ("-1".equals(other)){
            contentBinding.countText.setVisibility(View.GONE);
            contentBinding.nameText.setVisibility(View.VISIBLE);
            contentBinding.infoLayout.setVisibility(View.VISIBLE);
            layoutParams.setMargins(DensityUtils.dp2px(MyHomePageActivity.this,2),DensityUtils.dp2px(MyHomePageActivity.this,75),DensityUtils.dp2px(MyHomePageActivity.this,2),0);
        }else {
            contentBinding.countText.setVisibility(View.VISIBLE);
            contentBinding.nameText.setVisibility(View.GONE);
            contentBinding.infoLayout.setVisibility(View.GONE);
            layoutParams.setMargins(DensityUtils.dp2px(MyHomePageActivity.this,2),DensityUtils.dp2px(MyHomePageActivity.this,13),DensityUtils.dp2px(MyHomePageActivity.this,2),0);
        }
        contentBinding.recyclerView.setLayoutParams(layoutParams);

        // userBean must be present, since its medals are read here; a null medals list becomes
        // empty, so the adapter gets a list either way.
        List<NewUserInfo.UserBean.MedalsBean> medals = userBean.medals;
        if (medals == null){
            medals = new ArrayList<>();
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        contentBinding.recyclerView.setLayoutManager(gridLayoutManager);
        MyHomePageAdapter myHomePageAdapter = new MyHomePageAdapter(this, medals);
        contentBinding.recyclerView.setAdapter(myHomePageAdapter);

    }

}
