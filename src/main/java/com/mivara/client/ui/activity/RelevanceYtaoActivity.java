/*
 * Lets the user pick one shop, or none, and hands the choice back to the caller. initView reads
 * the preselected shop from the intent and asks the presenter for tab titles. onReceive or
 * onApiError then builds one ChildRelevanceYtaoFragment per tab, and those tabs receive their shop
 * lists through showShops with loadType 0. Typing in the search box instead fills a separate paged
 * RecyclerView, which showShops serves for any other loadType. The choice lives in selectedShopId
 * and mShopBean, is changed by list taps or setSelection, and both are put in the result when
 * btn_close is clicked.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.RelevanceYtaoBinding;
import com.mivara.client.model.ChildRelevanceYtaoBean;
import com.mivara.client.model.TitleModel;
import com.mivara.client.presenter.RelevanceYtaoContract;
import com.mivara.client.ui.adapter.ChildRelevanceYtaoAdapter;
import com.mivara.client.ui.fragment.ChildRelevanceYtaoFragment;
import com.mivara.client.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RelevanceYtaoActivity extends BaseActivity<RelevanceYtaoBinding, RelevanceYtaoContract.RelevanceYtaoPresenter> implements RelevanceYtaoContract.RelevanceYtaoView, View.OnClickListener, TextView.OnEditorActionListener, TextWatcher, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Tab titles and pages are index-aligned, because PageAdapter reads title i and fragment i
     * together; both builders clear and refill them as a pair.
     */
    private List<TitleModel> mTitles;
    private List<ChildRelevanceYtaoFragment> mFragments;
    private ChildRelevanceYtaoBean mShopBean;
    /**
     * Set once titles arrive; onApiError checks it to decide whether to build the fallback tab.
     */
    public boolean loaded;
    private ChildRelevanceYtaoAdapter adapter;
    /**
     * Next search page taken from the last search response; onLoadMoreRequested treats 0 as no
     * more pages.
     */
    private int nextPage;
    /**
     * "-1" stands for no shop chosen, and the click handler pairs it with a null mShopBean.
     */
    public String selectedShopId = "-1";

    /**
     * The bean travels as a Serializable extra under "shopBean", the same key that initView reads
     * and onClick writes back.
     */
    public static Intent createIntent(Context context, ChildRelevanceYtaoBean shopBean) {
        Intent intent = new Intent(context, RelevanceYtaoActivity.class);
        intent.putExtra("shopBean", shopBean);
        return intent;
    }

    @Override
    protected RelevanceYtaoContract.RelevanceYtaoPresenter createPresenter() {
        return new RelevanceYtaoContract().new RelevanceYtaoPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relevance_ytao;
    }


    /**
     * A titles response rebuilds every tab. Setting loaded stops a later failure of the same
     * request from replacing these tabs with the fallback tab in onApiError.
     */
    @Override
    public void onReceive(Object object, String tag) {
        super.onReceive(object, tag);
        if (tag.equals("/yitao/news/home")) {
            loaded = true;
            TitleModel titleModel = (TitleModel) object;
            mTitles.clear();
            mFragments.clear();
            mTitles.addAll(titleModel.list);
            for (TitleModel model : titleModel.list) {
                mFragments.add(ChildRelevanceYtaoFragment.newInstance(model.id, presenter2));
            }
            // A new adapter is set rather than notifying the old one, so the pager picks up the
            // rebuilt lists; the tab strip is bound after that so it reads the new titles.
            contentBinding.viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
            contentBinding.viewPager.setOffscreenPageLimit(1);
            contentBinding.tabLayout.setViewPager(contentBinding.viewPager);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // A positive nextPage fetches that page with the current search text, 0 ends load-more,
        // and a negative value sends nothing.
        if (nextPage > 0) {
            presenter2.queryYtaoShops(nextPage, "0", contentBinding.toolbar.searchInput.getText().toString(), 1);
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void showShops(Object o, int code, int loadType, String lastId) {
        ChildRelevanceYtaoBean bean = (ChildRelevanceYtaoBean) o;
        // loadType 0 results go to the visible tab's fragment; any other value belongs to the
        // search list.
        if (loadType == 0) {
            // On the first page (lastId "0") the preselected shop is pulled out of the server list
            // and, when code is 1, put back at index 0, so it appears once and at the top. E.g.
            // server order A, S, B with S preselected becomes S, A, B.
            if (lastId.equals("0") && mShopBean != null) {
                for (ChildRelevanceYtaoBean item :
                        bean.list) {
                    if (item.shop_id.equals(mShopBean.shop_id)) {
                        // Breaking right after remove leaves the for-each before its iterator
                        // advances again, which would otherwise throw
                        // ConcurrentModificationException.
                        bean.list.remove(item);
                        break;
                    }
                }
                if (code == 1)
                    bean.list.add(0, mShopBean);
                mFragments.get(contentBinding.viewPager.getCurrentItem()).bindData(bean);
            } else
                mFragments.get(contentBinding.viewPager.getCurrentItem()).bindData(bean);
        } else {
            // Gives the search rows the current choice so they can mark the selected shop.
            adapter.setSelectedShopId(selectedShopId);
            // code 1 marks a first page, which replaces the list; an empty one shows
            // titleBar.container instead. Any other code appends a further page.
            if (code == 1) {
                if (CollectionUtils.isListEmpty(bean.list)) {
                    contentBinding.titleBar.container.setVisibility(View.VISIBLE);
                    adapter.setNewData(new ArrayList<ChildRelevanceYtaoBean>());
                } else {
                    contentBinding.titleBar.container.setVisibility(View.GONE);
                    adapter.getData().clear();
                    adapter.setNewData(bean.list);
                }
            } else {
                adapter.addData(bean.list);
                adapter.loadMoreComplete();
            }
            nextPage = bean.nextpage;
        }
    }

    /**
     * The lists must exist before loadTitles, because its responses in onReceive and onApiError clear
     * them.
     */
    @Override
    protected void initView() {
        setHeaderText("关联意淘", true);
        setNavigationIconRes(R.drawable.new_return);
        showLeftButton();
        baseBinding.titleBar.rightText.setText("完成");
        baseBinding.titleBar.rightText.setOnClickListener(this);
        // Preselects the shop passed by createIntent; with no extra, selectedShopId stays "-1".
        mShopBean = (ChildRelevanceYtaoBean) getIntent().getSerializableExtra("shopBean");
        if (mShopBean != null)
            selectedShopId = mShopBean.shop_id;
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        presenter2.loadTitles("0");
        contentBinding.toolbar.searchInput.setHint("搜索意淘...");
        contentBinding.toolbar.searchInput.setOnEditorActionListener(this);
        contentBinding.toolbar.searchInput.addTextChangedListener(this);
        contentBinding.toolbar.backIcon.setVisibility(View.GONE);
        contentBinding.toolbar.backIcon.setOnClickListener(this);
        // The search adapter starts with no data; showShops fills it.
        adapter = new ChildRelevanceYtaoAdapter(null);
        contentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getSelf()));
        contentBinding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, contentBinding.recyclerView);
        contentBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected row clears the choice, and tapping any other row selects
                // it. The id is then copied back from the adapter, and the tapped bean is kept
                // only when something is selected.
                if (RelevanceYtaoActivity.this.adapter.getItem(position).isSelected) {
                    RelevanceYtaoActivity.this.adapter.updateSelectedShop("-1");
                } else
                    RelevanceYtaoActivity.this.adapter.updateSelectedShop(RelevanceYtaoActivity.this.adapter.getItem(position).shop_id);
                selectedShopId = RelevanceYtaoActivity.this.adapter.selectedShopId;
                mShopBean = "-1".equals(selectedShopId) ? null : RelevanceYtaoActivity.this.adapter.getItem(position);
            }
        });
    }

    /**
     * Replaces the id and bean as a pair, so the two values returned on btn_close stay consistent.
     */
    public void setSelection(String shopId, ChildRelevanceYtaoBean selection) {
        selectedShopId = shopId;
        mShopBean = selection;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                // The bean goes under "shopBean" and the id under "mSelectedShopId"; the bean is
                // null when nothing is chosen.
                Intent intent = new Intent();
                intent.putExtra("shopBean", mShopBean);
                intent.putExtra("mSelectedShopId", selectedShopId);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.delete:
                // Clearing the text also runs onTextChanged with an empty string, which hides the
                // back icon and the list. The visible tab's fragment is then told to sync, since
                // the choice may have changed while searching.
                contentBinding.toolbar.searchInput.setText("");
                contentBinding.recyclerView.setVisibility(View.GONE);
                contentBinding.titleBar.container.setVisibility(View.GONE);
                mFragments.get(contentBinding.viewPager.getCurrentItem()).syncSelection();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Hides the keyboard only when there is text, and returning true consumes the action
        // either way; the search itself is already sent by onTextChanged.
        if (!TextUtils.isEmpty(contentBinding.toolbar.searchInput.getText().toString()))
            hideKeyboard();
        return true;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentBinding.toolbar.searchInput.getWindowToken(), 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String kay = s.toString();
        if (kay.length() > 0) {
            contentBinding.toolbar.backIcon.setVisibility(View.VISIBLE);
            contentBinding.recyclerView.setVisibility(View.VISIBLE);
            // Every non-empty edit sends a page-1 query for the whole text, with no delay between
            // keystrokes.
            presenter2.queryYtaoShops(1, "0", kay, 1);
        } else {
            contentBinding.toolbar.backIcon.setVisibility(View.GONE);
            contentBinding.recyclerView.setVisibility(View.GONE);
            contentBinding.titleBar.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onApiError(ApiException exception, String tag) {
        super.onApiError(exception, tag);
        // If titles never loaded, a single "全部" tab with id "0" is built so the pager has a page.
        // Any other failure ends the search list's load-more and goes to the visible tab's
        // fragment, if there is one.
        if (tag.equals("/yitao/news/home") && !loaded) {
            mTitles.clear();
            mFragments.clear();
            TitleModel model = new TitleModel();
            model.name = "全部";
            model.id = "0";
            mTitles.add(model);
            mFragments.add(ChildRelevanceYtaoFragment.newInstance("0", presenter2));
            contentBinding.viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
            contentBinding.viewPager.setOffscreenPageLimit(1);
            contentBinding.tabLayout.setViewPager(contentBinding.viewPager);
        } else {
            adapter.loadMoreFail();
            if (!mFragments.isEmpty())
                mFragments.get(contentBinding.viewPager.getCurrentItem()).showEmptyIfNeeded();
        }
    }


    /**
     * Reads mFragments and mTitles live and keeps no copy, so it must be replaced after the lists
     * are rebuilt.
     */
    public class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position).name;
        }

    }

}
