/*
 * Lists the shops that can be linked for one shop id and lets the user select a single one,
 * keeping that choice in step with the hosting RelevanceYtaoActivity. The presenter is handed in
 * by the host rather than built in createPresenter, and results come back through bindData. The
 * refreshing flag picks between replacing and appending rows. The selected id lives in the
 * activity's selectedShopId. It is copied into the adapter in initData and in every lazyLoad, and
 * each tap pushes the new choice back to the activity. "-1" marks no selection.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.R;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.model.ChildRelevanceYtaoBean;
import com.mivara.client.presenter.RelevanceYtaoContract;
import com.mivara.client.ui.activity.RelevanceYtaoActivity;
import com.mivara.client.ui.adapter.ChildRelevanceYtaoAdapter;
import com.mivara.client.utils.CollectionUtils;

import java.util.List;

public class ChildRelevanceYtaoFragment extends BaseListFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Read from the "id" argument in onCreate and sent with every shop query.
     */
    private String shopId;
    private ChildRelevanceYtaoAdapter adapter;
    private RelevanceYtaoContract.RelevanceYtaoPresenter presenter;

    /**
     * The id travels in the arguments Bundle. The presenter is only stored in a field, so it has
     * to be set on each new instance.
     */
    public static ChildRelevanceYtaoFragment newInstance(String id, RelevanceYtaoContract.RelevanceYtaoPresenter presenter) {
        ChildRelevanceYtaoFragment fragment = new ChildRelevanceYtaoFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        fragment.setPresenter(presenter);
        return fragment;
    }


    /**
     * Refresh case: the empty state is shown only when the reply has no rows and the adapter has
     * none either. Otherwise the rows are replaced, even with an empty reply, and load-more is
     * switched back on. Refreshing is reset at the end, so every later bind appends unless
     * onRefresh sets it again.
     */
    public void bindData(Object bean) {
        loaded = true;
        ChildRelevanceYtaoBean data = (ChildRelevanceYtaoBean) bean;
        List<ChildRelevanceYtaoBean> list = data.list;
        if (refreshing) {
            if (CollectionUtils.isListEmpty(list)&&adapter.getItemCount()==0) {
                showEmptyNoData();
            } else {
                showContent();
                adapter.getData().clear();
                adapter.setNewData(list);
            }
            swipeRefresh.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        refreshing = false;
        // nextpage is already an int here. A value of 0 makes the next load-more end the list.
        nextPage = data.nextpage;

    }

    public void setPresenter(RelevanceYtaoContract.RelevanceYtaoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns quietly when the fragment is detached. Otherwise the adapter marks the activity's
     * current selection.
     */
    public void syncSelection() {
        RelevanceYtaoActivity activity = (RelevanceYtaoActivity) getActivity();
        if (activity == null) return;
        String id = activity.selectedShopId;
        adapter.updateSelectedShop(id);
    }

    /**
     * The selection is copied in before the loaded check, so every visit shows the activity's
     * current choice even when no new page is fetched.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (adapter == null) return;
        syncSelection();
        if (loaded) return;
        presenter.queryYtaoShops(1, shopId, "", 0);
    }

    /**
     * This method does not touch refreshing, because bindData clears it after every reply.
     */
    @Override
    public void onLoadMoreRequested() {
        swipeRefresh.setEnabled(false);
        if (nextPage > 0) {
            presenter.queryYtaoShops(nextPage, shopId, "", 0);
        } else if (nextPage == 0) {
            adapter.loadMoreEnd(false);
        }
        swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initData() {
        adapter = new ChildRelevanceYtaoAdapter(null);
        RelevanceYtaoActivity activity = (RelevanceYtaoActivity) getActivity();
        // The host must be a RelevanceYtaoActivity; the adapter starts from the activity's current
        // selection.
        adapter.setSelectedShopId(activity.selectedShopId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.f5f7f8));
        adapter.setOnLoadMoreListener(this, recyclerView);
        swipeRefresh.setOnRefreshListener(this);
        // The click callback's adapter parameter hides the field, so the field is reached through
        // the outer-class reference.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected shop again clears the selection
                if (ChildRelevanceYtaoFragment.this.adapter.getItem(position).isSelected) {
                    ChildRelevanceYtaoFragment.this.adapter.updateSelectedShop("-1");
                } else {
                    ChildRelevanceYtaoFragment.this.adapter.updateSelectedShop(ChildRelevanceYtaoFragment.this.adapter.getItem(position).shop_id);
                }
                // The id is read back after the update. After deselecting, the activity gets "-1"
                // with a null item; otherwise it gets the shop id with the tapped item.
                String selectedShopId = ChildRelevanceYtaoFragment.this.adapter.selectedShopId;
                ((RelevanceYtaoActivity) getActivity()).setSelection(selectedShopId, "-1".equals(selectedShopId) ? null : ChildRelevanceYtaoFragment.this.adapter.getItem(position));
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shopId = getArguments().getString("id");
        }
    }

    @Override
    public void onRefresh() {
        // Until the activity reports loaded, a pull asks the presenter for titles with "0" instead
        // of shops. After that it replaces the list with page 1.
        if (!((RelevanceYtaoActivity) getActivity()).loaded) {
            presenter.loadTitles("0");
        } else {
            this.refreshing = true;
            adapter.setEnableLoadMore(false);
            presenter.queryYtaoShops(1, shopId, "", 0);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is requested as soon as the view exists, provided the base marks it
        // prepared and nothing has been bound yet.
        if (isPrepared && !loaded) {
            presenter.queryYtaoShops(1, shopId, "", 0);
        }
    }

    /**
     * When the adapter has no rows it calls showError, so the error view appears rather than the
     * empty state.
     */
    public void showEmptyIfNeeded() {
        if (adapter.getItemCount() == 0) {
            showError();
        }
    }

    /**
     * The base gets no presenter. Requests go through the presenter field set by setPresenter.
     */
    @Override
    protected RelevanceYtaoContract.RelevanceYtaoPresenter createPresenter() {
        return null;
    }
}
