/*
 * Shows a service page as one list built from the server response. onReceive turns the response
 * into typed rows: an optional header row with weather and shortcuts, one row per non-empty
 * module, and three fixed rows. The loaded flag makes the automatic load run only until one
 * response has succeeded, while pull-to-refresh always reloads. A scroll listener swaps the
 * message icon once the list scrolls past a set distance.
 */
package com.mivara.client.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.FragmentLocalServiceBinding;
import com.mivara.client.i.mvp.FunContract;
import com.mivara.client.i.mvp.LocalServicePresenters;
import com.mivara.client.model.LocalServiceBean;
import com.mivara.client.ui.adapter.LocalServiceAdapter;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民服务
 */
public class LocalServiceFragment extends BaseFragment<FragmentLocalServiceBinding, LocalServicePresenters.LocalServicePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, FunContract.FunView, LocalServicePresenters.LocalServiceView,
        View.OnClickListener {

    private LinearLayoutManager layoutManager;
    /**
     * Running total of vertical scroll in pixels, never below zero.
     */
    private int scrollY;//滑动的高度
    /**
     * Distance past which the message icon switches to its dark version; set in initData from 150
     * dp.
     */
    private int scrollThreshold;//临界滑动值
    private int lastMsgNum;
    private LocalServiceAdapter adapter;
    private List<LocalServiceBean> dataList = new ArrayList<>();//列表数据

    public static LocalServiceFragment newInstance() {
        return new LocalServiceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_local_service;
    }

    @Override
    public void onApiError(ApiException e, String tag) {
        // With no rows on screen, the error view replaces the list. With rows present, they stay,
        // and only load-more and the refresh spinner are reset.
        if (adapter.getItemCount() == 0) {
            contentBinding.errorView.messageText.setVisibility(View.VISIBLE);
            contentBinding.emptyView.title.setVisibility(View.GONE);
            contentBinding.refreshLayout.setVisibility(View.GONE);
        } else {
            adapter.loadMoreFail();
            contentBinding.refreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onApiFailure(String event, String msg) {
        // Same split as onApiError, but an empty list shows the empty view, and a filled list
        // turns load-more off instead of marking it failed.
        if (adapter.getItemCount() == 0) {
            contentBinding.errorView.messageText.setVisibility(View.GONE);
            contentBinding.emptyView.title.setVisibility(View.VISIBLE);
            contentBinding.refreshLayout.setVisibility(View.GONE);
        } else {
            adapter.setEnableLoadMore(false);
            contentBinding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onReceive(Object object, String tag) {
        if ("/app/bianmin/api".equals(tag)) {
            // Each response rebuilds the whole list from scratch, so a refresh never duplicates
            // rows.
            dataList.clear();
            // Once set, later onHiddenChanged and onViewCreated calls skip the automatic request.
            loaded = true;
            contentBinding.errorView.messageText.setVisibility(View.GONE);
            contentBinding.emptyView.title.setVisibility(View.GONE);
            contentBinding.refreshLayout.setVisibility(View.VISIBLE);
            LocalServiceBean serviceBean = (LocalServiceBean) object;

            if (serviceBean.header != null) {
                LocalServiceBean bean = new LocalServiceBean();
                // Row type 0 is the header. Its shortcuts are copied into new beans holding only
                // name, image and jump target.
                bean.itemType = 0;
                if (serviceBean.header.weather != null) {
                    bean.weather = serviceBean.header.weather;
                }
                if (serviceBean.header.life != null && !CollectionUtils.isListEmpty(serviceBean.header.life.list)) {
                    bean.module = serviceBean.header.life.module;
                    List<LocalServiceBean> list = new ArrayList<>();
                    for (LocalServiceBean subbean : serviceBean.header.life.list) {
                        list.add(new LocalServiceBean(subbean.name, subbean.img, subbean.jumpto));
                    }
                    bean.list = list;
                }
                dataList.add(bean);
            }

            // Each module with at least one item becomes a type 1 row; modules with an empty or
            // null list are dropped.
            if (!CollectionUtils.isListEmpty(serviceBean.moduleList)) {
                for (LocalServiceBean fatherbean : serviceBean.moduleList) {
                    List<LocalServiceBean> mList = fatherbean.list;
                    if (!CollectionUtils.isListEmpty(mList)) {
                        List<LocalServiceBean> bList = new ArrayList<>();
                        for (LocalServiceBean bean : mList) {
                            bList.add(new LocalServiceBean(bean.name, bean.img, bean.jumpto));
                        }
                        dataList.add(new LocalServiceBean(fatherbean.module, bList, 1));
                    }
                }
            }

            // The three fixed rows are always added. Example: a header plus two non-empty modules
            // gives 1 + 2 + 3 = 6 rows.
            dataList.add(new LocalServiceBean(2, "智能公交", true));
            dataList.add(new LocalServiceBean(2, "快递查询", false));
            dataList.add(new LocalServiceBean(3, "道桥限号", false));

            adapter.setNewData(dataList);
            adapter.setEnableLoadMore(true);
            contentBinding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void initData() {
        scrollThreshold = DensityUtils.dpToPx(getActivity(), 150.0F);
        adapter = new LocalServiceAdapter(null, getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        contentBinding.recyclerView.setLayoutManager(layoutManager);
        contentBinding.recyclerView.setAdapter(adapter);
        // A zero change duration makes item-change updates redraw at once rather than animate.
        contentBinding.recyclerView.getItemAnimator().setChangeDuration(0);
        contentBinding.refreshLayout.setOnRefreshListener(this);
        contentBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrolling down 200 px and then up 250 px gives -50, which is clamped to
                // 0.
                scrollY += dy;
                if (scrollY <= 0) {
                    scrollY = 0;
                    //恢复原样
                    contentBinding.loadMoreView.imageView.setImageResource(R.drawable.home_msg_icon_white);
                }
                if (scrollY > scrollThreshold) {
                    contentBinding.loadMoreView.imageView.setImageResource(R.drawable.home_msg_icon);
                } else {
                    contentBinding.loadMoreView.imageView.setImageResource(R.drawable.home_msg_icon_white);
                }
            }
        });
        contentBinding.setClickListener(this);
        contentBinding.setFragment(this);
        AppUtils.setBoldText(contentBinding.loadMoreView.textView);
    }

    @Override
    protected LocalServicePresenters.LocalServicePresenter createPresenter() {
        return new LocalServicePresenters().new LocalServicePresenter(this, this);
    }

    /**
     * 更新消息数角标
     */
    public void updateMsgNum(int msgNum) {
        // Same rule as the badge in the home tab: repeats are skipped, and a 0 is stored as -1 so
        // a later 0 is applied again.
        if (contentBinding != null && contentBinding.loadMoreView.textView != null) {
            if (lastMsgNum == msgNum) {
                return;
            }
            AppUtils.setMessageBadge(msgNum, contentBinding.loadMoreView.textView);
            lastMsgNum = msgNum == 0 ? -1 : msgNum;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_message_num:
                AppUtils.startInformationOrLogin(getActivity());
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (loaded) {
            return;
        }
        // Loads only until one response has succeeded, whichever way visibility changes.
        presenter.loadLocalServices();
    }

    @Override
    public void onRefresh() {
        presenter.loadLocalServices();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First automatic load when the view is created; skipped once data has arrived.
        if (!loaded) {
            presenter.loadLocalServices();
        }
    }
}
