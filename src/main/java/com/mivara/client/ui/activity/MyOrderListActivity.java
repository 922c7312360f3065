package com.mivara.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseFragmentActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.MyOrderListActivityBinding;
import com.mivara.client.presenter.OrderActions;
import com.mivara.client.ui.fragment.OrderFragement;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Five order tabs share one presenter. Every reply and error goes to the fragment of the tab that
 * asked for it; an activity result goes to the fragment of the selected tab.
 */
public class MyOrderListActivity extends BaseFragmentActivity<MyOrderListActivityBinding, OrderActions.OrderPresenter> implements OrderActions.OrderView {
    private OrderPagerAdapter pagerAdapter;
    private OrderFragement currentFragment;
    private String[] tabTitles = {"全部", "待付款", "待发货", "已发货", "售后"};
    private List<OrderFragement> fragments = new ArrayList<>();
    private int currentPage = 0;

    private void onNavigationBack(View view) {
        finish();
    }

    /**
     * Routing uses the state of the tab that made the request, so a reply that arrives after a
     * tab switch still reaches its own tab.
     */
    public void onApiError(ApiException e, String what, String state) {
        if (!CollectionUtils.isListEmpty(fragments)) {
            currentFragment = fragments.get(Integer.parseInt(state));
            currentFragment.onRequestError(e, what);
        }

    }

    public void onApiFailure(String message, String url, String state) {
        if (!CollectionUtils.isListEmpty(fragments)) {
            currentFragment = fragments.get(Integer.parseInt(state));
            currentFragment.onRequestFailure(message, url);
        }
    }

    public void onReceive(Object parsedObj, String what, String state) {
        if (!CollectionUtils.isListEmpty(fragments)) {
            currentFragment = fragments.get(Integer.parseInt(state));
            currentFragment.onRequestSuccess(parsedObj, what);
        }
    }

    @Override
    protected void initListeners() {
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        BrandTextView toolbarCenterTitle = (BrandTextView) findViewById(R.id.toolbar_center_title);
        toolbarCenterTitle.setText("我的订单");
        toolBar.setTitle("");
        toolBar.setVisibility(View.VISIBLE);
        toolBar.setNavigationIcon(R.drawable.new_return);
        toolBar.setNavigationOnClickListener(view -> onNavigationBack(view));
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), this);
        binding.titleBar.pager.setAdapter(pagerAdapter);
        // With five tabs this keeps every tab's fragment alive while the pager scrolls.
        binding.titleBar.pager.setOffscreenPageLimit(5);
        binding.tabLayout.setViewPager(binding.titleBar.pager);
        binding.titleBar.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPage routes activity results, so it must follow the selection.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!CollectionUtils.isListEmpty(fragments)) {
            currentFragment = fragments.get(currentPage);
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees it during creation.
        setDataBinding(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragments restored after recreation are not built by getItem, so every order fragment
        // gets the presenter here, before its view loads, and is stored at its tab index (its
        // state) so that fragments.get(currentPage) finds it.
        if (fragment instanceof OrderFragement) {
            OrderFragement order = (OrderFragement) fragment;
            order.setPresenter(presenter);
            order.setActivity(this);
            int position = Integer.parseInt(order.getArguments().getString("state"));
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            fragments.set(position, order);
        }
    }

    @Override
    protected OrderActions.OrderPresenter createPresenter() {
        return new OrderActions().new OrderPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {
        private MyOrderListActivity activity;

        public OrderPagerAdapter(FragmentManager fm, MyOrderListActivity activity) {
            super(fm);
            this.activity = activity;
        }

        @Override
        public int getCount() {
            // The tab count comes from tabTitles, and getPageTitle indexes the same array.
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each new fragment is handed the shared presenter; onAttachFragment stores it at its
            // tab index.
            return OrderFragement.newInstance(activity, presenter, position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
