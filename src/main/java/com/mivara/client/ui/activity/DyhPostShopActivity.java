/*
 * Lets the user pick goods to link to a post, browsing them in category tabs and filtering by a
 * search keyword. The first presenter load (index -1) builds one DyhPostShopFragment per category
 * tab, each sharing this activity's presenter; later loads carry a tab index and go to that
 * fragment. Typing is debounced by one second through handler before the current tab reloads, and
 * other tabs pick up the keyword as the pager scrolls to them. updateSelection keeps selectedItems
 * free of duplicate ids, and the confirm button returns that list as the activity result.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.presenter.DyhPostShopContract;
import com.mivara.client.databinding.DyhPostShopBinding;
import com.mivara.client.model.DyhPostShopBean;
import com.mivara.client.ui.fragment.DyhPostShopFragment;
import com.mivara.client.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * **************************************************
 * <p/>
 * tags: 关联商品选择
 * *********************************
 */
public class DyhPostShopActivity extends BaseActivity<DyhPostShopBinding,DyhPostShopContract.DyhPostShopPresenter> implements DyhPostShopContract.DyhPostShopView, View.OnClickListener, TextView.OnEditorActionListener, TextWatcher, ViewPager.OnPageChangeListener {
    private PageAdapter pageAdapter;
    private String keyword;
    private Handler handler;
    /**
     * Set once a debounced search has run, so onPageScrolled knows tabs may still need the new
     * keyword.
     */
    private boolean needsRefresh;

    private List<DyhPostShopBean.NavbannerBean> navBanners = new ArrayList<>();
    private List<DyhPostShopFragment> fragments = new ArrayList<>();
    private List<DyhPostShopBean.ListBean> selectedItems = new ArrayList<>();

    /**
     * Clears every fragment's needRefresh flag before refreshing only the current tab; the isEmpty
     * guard covers a search typed before any tabs exist.
     */
    public Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            needsRefresh = true;
            for (DyhPostShopFragment fragment : fragments) {
                fragment.needRefresh = false;
            }
            if (fragments.isEmpty()) {
                return;
            }
            DyhPostShopFragment fragment = fragments.get( contentBinding.viewPager.getCurrentItem());
            fragment.setKeyword(keyword);
            fragment.onRefresh();
        }
    };

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(contentBinding.searchInput.getWindowToken(), 0);
    }

    private void onBackClicked(View v) {
        hideKeyboard();
        // Removing the pending search keeps it from refreshing a fragment after the activity
        // closes.
        handler.removeCallbacks(searchRunnable);
        finish();
    }

    @Override
    protected void initView() {
        handler = new Handler();
        setHeaderText("关联商品", false);
        setNavigationIconRes(R.drawable.btn_back_web);
        toolbar.setNavigationOnClickListener((View v) -> this.onBackClicked(v));
        baseBinding.titleBar.rightText.setVisibility(View.VISIBLE);
        baseBinding.titleBar.rightText.setText("确定");
        baseBinding.titleBar.rightText.setOnClickListener(this);
        contentBinding.setClickListener(this);
        contentBinding.layoutError.errorLayout.setOnClickListener(this);
        contentBinding.layoutError.retryButton.setOnClickListener(this);
        // Index -1 requests the initial load that builds the tabs, with category "0", an empty
        // keyword and page 1.
        presenter2.loadLinkGoodsList("0", "", 1, -1);
        contentBinding.searchInput.setOnClickListener(this);
        contentBinding.searchInput.setOnEditorActionListener(this);
        contentBinding.searchInput.addTextChangedListener(this);
        contentBinding.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, 0);
            }
        });
        contentBinding.viewPager.addOnPageChangeListener(this);
    }

    /* 更新选择状态*/
    public void updateSelection(boolean selected, DyhPostShopBean.ListBean listBeans) {
        // Selection is keyed by id: a duplicate id is not added twice, and deselecting removes the
        // first entry with that id.
        if (selected) {
            boolean exist = false;
            for (DyhPostShopBean.ListBean item : selectedItems) {
                if (listBeans.id.equals(item.id)) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                selectedItems.add(listBeans);
            }
        } else {
            for (DyhPostShopBean.ListBean item : selectedItems) {
                if (listBeans.id.equals(item.id)) {
                    selectedItems.remove(item);
                    // Breaking right after remove stops the for-each before its iterator can throw
                    // ConcurrentModificationException.
                    break;
                }
            }
        }
    }

    @Override
    public void showList(Object object, String message, int index) {
        DyhPostShopBean entityBean = (DyhPostShopBean) object;
        // -1 rebuilds all tabs from the response. With no categories, a single "全部" tab with cid
        // "0" is used, so fragments is never empty afterwards and fragments.get(0) is valid. The
        // adapter is created once and reattached so the pager rebuilds its pages.
        if (index == -1) {
            navBanners.clear();
            fragments.clear();
            contentBinding.layoutError.errorLayout.setVisibility(View.GONE);
            if (CollectionUtils.isListEmpty(entityBean.navbanner)) {
                DyhPostShopBean.NavbannerBean navBean = new DyhPostShopBean.NavbannerBean();
                navBean.cid = "0";
                navBean.cname = "全部";
                navBanners.add(0, navBean);
            } else {
                navBanners.addAll(entityBean.navbanner);
            }
            for (int i = 0; i < navBanners.size(); i++) {
                fragments.add(DyhPostShopFragment.newInstance(i, navBanners.get(i).cid, presenter2));
            }

            if (pageAdapter == null) {
                pageAdapter = new PageAdapter(getSupportFragmentManager());
            }
            contentBinding.viewPager.setAdapter(pageAdapter);
            contentBinding.viewPager.setOffscreenPageLimit(1);
            contentBinding.tabLayout.setViewPager(contentBinding.viewPager);
            fragments.get(0).bindData(entityBean);
        } else if (index < fragments.size()) {
            fragments.get(index).bindData(entityBean);
        }
    }

    @Override
    public void showEmpty(int index) {
        // Only a failed initial load shows the error layout with its retry button.
        if (index == -1) {
            contentBinding.layoutError.errorLayout.setVisibility(View.VISIBLE);
            contentBinding.layoutError.retryButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the error area and the retry button repeat the initial load.
            case R.id.ll_error:
            case R.id.state:
                presenter2.loadLinkGoodsList("0", "", 1, -1);
                break;
            case R.id.search:
                requestSearchFocus();
                break;
            case R.id.btn_close:
                Intent intent = new Intent();
                // selectedItems is an ArrayList, so it can travel as a Serializable extra under
                // "picture_data".
                intent.putExtra("picture_data", (Serializable) selectedItems);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            // The keyboard's search action refreshes the current tab at once with the field's
            // text, bypassing the debounce; returning true consumes every editor action.
            case EditorInfo.IME_ACTION_SEARCH:
                DyhPostShopFragment fragment = fragments.get(contentBinding.viewPager.getCurrentItem());
                fragment.setKeyword(v.getText().toString());
                fragment.onRefresh();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled; it closes the keyboard and drops any pending
        // search before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            hideKeyboard();
            if (handler != null) {
                handler.removeCallbacks(searchRunnable);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        DyhPostShopFragment fragment = fragments.get(contentBinding.viewPager.getCurrentItem());
        // While a search is active, a current tab whose needRefresh flag is false is given the
        // keyword and reloaded, with requestRefresh called before onRefresh.
        if (needsRefresh && !fragment.needRefresh) {
            fragment.setKeyword(keyword);
            fragment.requestRefresh();
            fragment.onRefresh();
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke restarts the 1000 ms timer, so the search runs only after a one-second
        // pause in typing.
        keyword = s.toString();
        handler.removeCallbacks(searchRunnable);
        handler.postDelayed(searchRunnable, 1000);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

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
            // FragmentPagerAdapter tags fragments by item id, so using the instance hash gives a
            // rebuilt fragment list new ids instead of reusing the old fragments.
            return fragments.get(position).hashCode();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return navBanners.get(position).cname;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard every page on a data change, so a rebuilt tab
            // list replaces stale pages.
            return POSITION_NONE;
        }
    }

    @Override
    protected DyhPostShopContract.DyhPostShopPresenter createPresenter() {
        return new DyhPostShopContract().new DyhPostShopPresenter(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dyh_post_shop;
    }

    private void requestSearchFocus() {
        contentBinding.searchInput.setFocusable(true);
        // Focusable in touch mode is needed for requestFocus to succeed while the device is in
        // touch mode.
        contentBinding.searchInput.setFocusableInTouchMode(true);
        contentBinding.searchInput.requestFocus();
    }
}
