/*
 * Shows a paged list of one uid's manuscripts, loaded through ManuscriptListPresenter and ordered
 * by sortField, with swipe-to-refresh and load-more. When isOwnList is false it also sets up a
 * toolbar title that opens a popup for choosing the sort order. newInstanceWithFlag stores
 * isOwnList and uid in the arguments, onCreate reads them back, and initData builds the toolbar
 * and adapter. The first load comes from initData for other lists, and from onViewCreated or
 * loadIfEmpty for the own list until loaded is set. onReceive replaces or appends the items
 * according to isRefreshing and stores nextPage for the next load-more.
 */
package com.mivara.client.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.R;
import com.mivara.client.contract.manuscript.ManuscriptPresenters;
import com.mivara.client.model.PagedListData;
import com.mivara.client.popup.ManuscriptPopup;
import com.mivara.client.ui.adapter.ManuscriptManagementAdapter;
import com.mivara.client.ui.widget.ScrollableViewHelper;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.SlideAnimations;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment displays the information of the manuscript list of the user.
 */
public class ManuscriptManagementFragment extends BasePersonFragment<ManuscriptPresenters.ManuscriptListPresenter>
    implements View.OnClickListener, ScrollableViewHelper.ScrollableViewProvider,
        SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {

    private static final String KEY_FLAG = "DEYINUM";
    private static final String KEY_UID = "uid";

    /**
     * Read in onCreate. When true, the toolbar and sort popup are skipped, the adapter gets the
     * flag, and the first load waits for onViewCreated or loadIfEmpty.
     */
    private boolean isOwnList;
    private String uid;
    /** The list data used to show the option of the anchor menu*/
    private List<String> sortOptions = new ArrayList<>();
    /** The position of the sorting that currently be selected */
    private int sortIndex;
    /** The field has been used to sort the data of the current list*/
    private String sortField = "dateline";
    /** The next page number for the list */
    private int nextPage;
    /** The adapter of the list */
    private ManuscriptManagementAdapter adapter;
    /** The offset to the toolbar */
    private int anchorOffset;
    /**
     * Same as newInstanceWithFlag(false, uid): this gives the toolbar with the sort menu, and the
     * list loads in initData.
     */
    public static ManuscriptManagementFragment newInstance(String uid){
        return newInstanceWithFlag(false,uid);
    }

    public static ManuscriptManagementFragment newInstanceWithFlag(boolean isOwnList,String uid) {
        ManuscriptManagementFragment fragment = new ManuscriptManagementFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(KEY_FLAG, isOwnList);
        arguments.putString(KEY_UID, uid);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void loadIfEmpty() {
        super.loadIfEmpty();
        // Skips when initData has not yet built the adapter, or when a load has already succeeded.
        // loaded is set only in onReceive.
        if (adapter == null || loaded) {
            return;
        }
        // Always page 1 with the sort field currently chosen.
        presenter.loadManuscripts(1, sortField,uid);
    }

    @Override
    protected ManuscriptPresenters.ManuscriptListPresenter createPresenter() {
        return new ManuscriptPresenters().new ManuscriptListPresenter(this, this);
    }

    @Override
    public void onApiFailure(String message, String action) {
        super.onApiFailure(message, action);
        // With nothing shown, the empty state replaces the list. Otherwise the partial list stays.
        // Load-more remains off until a refresh response turns it back on in onReceive.
        if (adapter.getItemCount() == 0) {
            showEmptyNoData();
        } else {
            adapter.setEnableLoadMore(false);
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onReceive(Object object, String code) {
        super.onReceive(object, code);
        // From now on, loadIfEmpty and onViewCreated no longer start a load.
        loaded = true;
        PagedListData data = (PagedListData)object;
        // The raw list goes straight into setNewData or addData.
        ArrayList list =data.getList();
        // In onLoadMoreRequested, a positive value requests this page with the current sortField.
        nextPage = data.getNextpage();
        // Logs the new nextPage under the tag "main".
        LogUtils.d("main","稿子详情的下一页数据是"+nextPage);
        if (isRefreshing) {
            swipeRefresh.setRefreshing(false);
            adapter.setEnableLoadMore(true);

            adapter.getData().clear();
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }
    @Override
    public void onRefresh() {
        // nextPage is not reset here. The page-1 response overwrites it.
        isRefreshing = true;
        adapter.setEnableLoadMore(false);
        // Requests page 1 with the current sortField, so a refresh keeps the chosen order.
        presenter.loadManuscripts(1, sortField,uid);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefreshing = false;
        // swipeRefresh is disabled only while the request is issued, and is enabled again before
        // the method returns.
        swipeRefresh.setEnabled(false);
        if (nextPage > 0) {
            presenter.loadManuscripts(nextPage, sortField,uid);
        } else if (nextPage==0) {
            adapter.loadMoreEnd(false);
        }
        swipeRefresh.setEnabled(true);
    }
    @Override
    protected void initData() {
        // Only other users' lists get the back icon, the rotating arrow and a clickable title that
        // opens the sort popup.
        if (!isOwnList) {
            setNavigationIconRes(R.drawable.new_return);
            arrowView.setVisibility(View.VISIBLE);
            setHeaderText(getResources().getString(R.string.manuscriptmangement_title), true);
            Drawable nav_up = getResources().getDrawable(R.drawable.manuscript_more_icon);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            binding.toolbarBinding.titleText.setOnClickListener(this);
            binding.bottomDivider.setVisibility(View.VISIBLE);
            binding.bottomDivider.setOnClickListener(this);
            binding.bottomDivider.setVisibility(View.GONE);
            // The order of these three options must match the positions that onSelected maps: 0 to
            // "dateline", 1 to "views", 2 to "replies".
            sortOptions.add(getResources().getString(R.string.manuscript_time));
            sortOptions.add(getResources().getString(R.string.manuscript_read));
            sortOptions.add(getResources().getString(R.string.manuscript_replies));
            swipeRefresh.setRefreshing(false);
            // The toolbar height. It is the offset for the popup's slide animations and part of
            // the overlay's top margin.
            anchorOffset = DensityUtils.measureHeight(binding.toolbarBinding.toolbar);
        }
        // Set adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ManuscriptManagementAdapter(isOwnList);
        recyclerView.setAdapter(adapter);

        // Set the refresh action
        swipeRefresh.setOnRefreshListener(this);
        // Runs after the adapter exists. onReceive, onApiFailure and onLoadMoreRequested all
        // dereference the adapter.
        adapter.setOnLoadMoreListener(this, recyclerView);

        if (!isOwnList) {
            // Other users' lists load right away. The own list loads in onViewCreated instead.
            presenter.loadManuscripts(1, sortField,uid);
        }
    }

    @Override
    public void onClick(View view) {
        // Both branches work on the PopupWindow that createPopup returns during this click.
        ManuscriptPopup popup = ManuscriptPopup.getInstance(getActivity().getApplicationContext());
        PopupWindow popupWindow = popup.createPopup();
        switch (view.getId()) {
            case R.id.toolbar_center_title:
                arrowView.animate().setDuration(500).rotation(180).start();
                popup.show(sortOptions, view, new ManuscriptPopup.SelectListener() {
                    @Override
                    public void onSelected(int position, String title) {
                        sortIndex = position;
                        // Any position above 1 falls through to "replies".
                        if (position == 0) {
                            sortField = "dateline";
                        } else if (position == 1) {
                            sortField = "views";
                        } else {
                            sortField = "replies";
                        }
                        // Holding 0 until the page-1 response arrives means a load-more in the
                        // meantime ends the list instead of fetching a page in the old order.
                        nextPage = 0;
                        // The old order disappears at once. Because the data is now empty,
                        // onReceive builds the same list whether it takes the replace branch or
                        // the append branch.
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        binding.toolbarBinding.titleText.setText(title);
                        presenter.loadManuscripts(1, sortField,uid);
                    }

                    @Override
                    public void onDismiss() {
                        // Undoes what opening did: the arrow rotates back, the popup slides out
                        // and the overlay is hidden.
                        arrowView.animate().setDuration(500).rotation(0).start();
                        popupWindow.getContentView().startAnimation(SlideAnimations.createSlideOutAnimation(getActivity(), anchorOffset));
                        binding.bottomDivider.setVisibility(View.GONE);
                    }
                }, sortIndex);
                // Show it
                int listHeight  = popup.getListHeight();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMargins(0, listHeight + anchorOffset, 0, 0);
                binding.bottomDivider.setLayoutParams(params);
                binding.bottomDivider.setVisibility(View.VISIBLE);
                popupWindow.getContentView().startAnimation(SlideAnimations.createSlideInAnimation(getActivity(), anchorOffset));
                break;
            case R.id.view_gray:
                arrowView.animate().setDuration(500).rotation(0).start();
                if (popupWindow != null && popupWindow.isShowing()) {
                    binding.bottomDivider.setVisibility(View.GONE);
                    popupWindow.getContentView().startAnimation(SlideAnimations.createSlideOutAnimation(getActivity(), anchorOffset));
                    // Dismissal is posted 500 ms later so the slide-out plays on the window while
                    // it is still showing.
                    popupWindow.getContentView().postDelayed(() -> popupWindow.dismiss(), 500);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced here, so the fragment must be created through newInstance
        // or newInstanceWithFlag.
        isOwnList = getArguments().getBoolean(KEY_FLAG);
        uid = getArguments().getString(KEY_UID);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The own list loads here once the binding exists, unless an earlier load has already
        // succeeded.
        if (isOwnList && binding != null && !loaded) {
            presenter.loadManuscripts(1, sortField,uid);
        }
    }

    @Override
    public View getScrollableView() {
        // Gives ScrollableViewHelper the list's RecyclerView as the view that scrolls.
        return recyclerView;
    }
}
