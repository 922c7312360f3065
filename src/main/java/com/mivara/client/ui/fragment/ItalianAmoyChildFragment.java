/*
 * Shows one category's news feed as a vertical list of posts with an optional ad banner header,
 * and updates a post's likes and comments in place. loadInitialData requests the first page
 * through NewsPresenter, onRefresh reloads page 1 and onLoadMoreRequested fetches the stored next
 * page. renderList replaces or appends depending on isRefresh. A tap on a post's child view
 * records its index in clickPosition. The like and comment replies in onReceive, and the comment
 * result in onActivityResult, use that index to find the post, so it must still point at the same
 * item when the server answers.
 */
package com.mivara.client.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.presenter.NewsActions;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.model.StateModel;
import com.mivara.client.ui.activity.FastReplyActivity;
import com.mivara.client.ui.activity.MovingDetailActivity;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.ui.activity.StoresActivity;
import com.mivara.client.ui.adapter.ItalianAmoyChildAdapter;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.ui.widget.MyDecoration;
import com.mivara.client.ui.widget.ScrollableViewHelper;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.PrefUtils;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.IntentUtils;

import java.util.List;

public class ItalianAmoyChildFragment extends BaseListFragment
        implements
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        ScrollableViewHelper.ScrollableViewProvider,
        NewsActions.NewsView {

    /**
     * Tab position from the "position" argument, forwarded as the third argument of every
     * loadMoreNews call.
     */
    private int position;
    /**
     * Index into the adapter's data list (header not counted) of the last post whose child view
     * was tapped.
     */
    private int clickPosition;
    /**
     * Kept so scrollToTopIfNeeded can scroll without casting the RecyclerView's layout manager.
     */
    private LinearLayoutManager layoutManager;
    private ItalianAmoyChildAdapter adapter;
    private NewsActions.NewsPresenter presenter;
    /**
     * commentText holds the last submitted comment between sending it in onActivityResult and the
     * server's reply in onReceive.
     */
    private String categoryId, categoryName, commentText;
    private ImageView adImage;

    /**
     * The presenter is set directly on the new fragment, so loadInitialData reuses it instead of
     * building one.
     */
    public static ItalianAmoyChildFragment newInstance(int position, String categoryId, String categoryName, NewsActions.NewsPresenter presenter) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("id", categoryId);
        args.putString("name", categoryName);
        ItalianAmoyChildFragment fragment = new ItalianAmoyChildFragment();
        fragment.setArguments(args);
        fragment.setPresenter(presenter);
        return fragment;
    }

    @Override
    public void showMoreError(ApiException e, String api, int currentPage) {

    }

    /**
     * With an empty list, a news-more error shows the full error page; otherwise only the
     * load-more footer is marked failed. A toast is shown for any endpoint.
     */
    @Override
    public void onApiError(ApiException e, String api) {
        if (api.equals("/yitao/news/more")) {
            if (adapter.getItemCount() == 0) {
                showError();
            } else {
                adapter.loadMoreFail();
                swipeRefresh.setRefreshing(false);
            }
        }
        ToastUtils.show(e.getStrMsg());
    }

    @Override
    protected void loadInitialData() {
        if (getArguments() != null) {
            categoryId = getArguments().getString("id");
            categoryName = getArguments().getString("name");
            position = getArguments().getInt("position", 0);
        }
        // The presenter is created before the "0" and adapter checks, so likes and comments have a
        // presenter even when no page is loaded.
        if (categoryId != null) {
            if (presenter == null) {
                presenter = new NewsActions().new NewsPresenter(this, this);
            }
            if ("0".equals(categoryId)) {
                return;
            }
            if (adapter == null) {
                return;
            }
            if (adapter.getItemCount() > 0) {
                return;
            }
            // page comes from the base class and, before any response, is whatever it holds there;
            // later it is the server's nextpage.
            presenter.loadMoreNews(categoryId, page, position);
            StatService.enableListTrack(recyclerView);
            // The tracked list name embeds the category name, so each tab reports separately.
            StatService.setListName(recyclerView, "意淘" + categoryName + "信息流");
        } else {
            presenter = new NewsActions().new NewsPresenter(this, this);
            presenter.searchNews("", 1);
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The server's reply arrives in onReceive under the like endpoint and is applied to the post
     * at clickPosition, so clickPosition must refer to the liked post.
     */
    public void likeNews(String newsId) {
        presenter.likeNews(newsId);
    }

    //如果itemView没有滚到最顶的情况下让recyclerView弹到最顶点
    public void scrollToTopIfNeeded() {
        if (recyclerView != null) {
            // The top of the first attached child is negative when it is partly scrolled above the
            // list; with no children the offset is 0 and nothing scrolls.
            int offset = (recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
            if (offset < 0) {
                if (layoutManager != null) {
                    layoutManager.smoothScrollToPosition(recyclerView, null, 0);
                }
            }
        }
    }

    public void setPresenter(NewsActions.NewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onApiFailure(String message, String api) {
        if (api.equals("/yitao/news/more")) {
            if (adapter.getItemCount() == 0) {
                showEmptyNoData();
            } else {
                adapter.setEnableLoadMore(false);
                swipeRefresh.setRefreshing(false);
            }
        }
        ToastUtils.show(message);
    }

    @Override
    public void onReceive(Object data, String api) {
        if (api.equals("/yitao/news/more") || api.equals("/search/yitao/query")) {
            renderList((ItalianAmoyModel) data);
        } else {
            // Any endpoint other than the two list endpoints is a reply to a like or a comment on
            // the post at clickPosition.
            boolean unliked;
            if (api.equals("/yitao/news/like")) {
                final StateModel response = (StateModel) data;
                final ItalianAmoyModel model =
                        adapter.getData().get(clickPosition);
                // The assignment stores the server's state into already_like and at the same time
                // tests it; state "0" means the like was removed.
                unliked = "0".equals(model.like.already_like =
                        response.state);
                List<String> items = model.like.list;
                if (unliked) {
                    // Removes only the first avatar equal to the current user's, then stops.
                    for (int k = 0;
                         k < items.size(); k++) {
                        if (items.get(k).equals(AccountManager.getInstance().getAvatar())) {
                            items.remove(k);
                            break;
                        }
                    }
                    // The count never goes below zero: "3" becomes "2", "0" stays "0"; number must
                    // parse as an integer.
                    if (Integer.parseInt(model.like.number) >= 1) {
                        model.like.number = String.valueOf(Integer.parseInt(model.like.number) - 1);
                    }

                } else {
                    // A new like raises the count, for example "2" to "3", and puts the user's
                    // avatar first in the list.
                    model.like.number = String.valueOf(Integer.parseInt(model.like.number) + 1);
                    model.like.list.add(0,
                            AccountManager.getInstance().getAvatar());
                }
                // Adapter rows include the header while clickPosition does not, so with a banner
                // header data index 2 is row 3.
                if (adapter.getHeaderLayoutCount() > 0) {
                    adapter.notifyItemChanged(clickPosition + 1);
                } else {
                    adapter.notifyItemChanged(clickPosition);
                }

            } else {
                if (api.equals("/yitao/news/post")) {
                    final ItalianAmoyModel model = adapter.getItem(clickPosition);
                    final ItalianAmoyModel.Comment comment = new ItalianAmoyModel.Comment();
                    comment.username =
                            AccountManager.getInstance().getUsername();
                    comment.message = commentText;
                    // The new comment is added locally at the top, with the current username and
                    // the saved text, instead of reloading the post.
                    model.comment.list.add(0, comment);
                    if (adapter.getHeaderLayoutCount() > 0) {
                        adapter.notifyItemChanged(clickPosition + 1);
                    } else {
                        adapter.notifyItemChanged(clickPosition);
                    }
                }
            }
        }

    }

    /**
     * While isRefresh is set, a non-empty page replaces all data and re-enables load-more, and an
     * empty page shows the no-data view. Otherwise the page is appended and the load-more footer
     * is reset.
     */
    private void renderList(ItalianAmoyModel result) {
        if (isRefresh) {
            if (result.list.size() > 0) {
                showContent(true);
                adapter.getData().clear();
                adapter.setNewData(result.list);
                adapter.setEnableLoadMore(true);
                List<ItalianAmoyModel.Banner> topBanner = result.banner;
                if (!CollectionUtils.isListEmpty(topBanner)) {
                    // The header is replaced only when banners arrive; otherwise any earlier
                    // header stays.
                    adapter.setHeaderView(createAdBanner(topBanner));
                }
            } else {
                showEmptyNoData();
            }
            swipeRefresh.setRefreshing(false);
        } else {
            adapter.addData(result.list);
            adapter.loadMoreComplete();
        }
        isRefresh = false;
        // The next page number drives onLoadMoreRequested: for example "3" requests page 3 next,
        // and "0" ends loading.
        page = Integer.parseInt(result.nextpage);
    }

    /**
     * Only the first banner is shown; its ImageView is also kept in adImage.
     */
    private View createAdBanner(List<ItalianAmoyModel.Banner> banners) {
        View headerView = getLayoutInflater()
                .inflate(R.layout.item_italian_ad_top, (ViewGroup) recyclerView.getParent(), false);
        adImage = headerView.findViewById(R.id.iv_ad_top);
        TextView mark = headerView.findViewById(R.id.tv_ad);
        // Width is the screen width minus 36dp, for example 972 px on a 1080 px screen at density
        // 3, with an 80dp height and corner radius 10.
        int width = DeyiApplication.screenWidth - DensityUtils.dip2px(getActivity(), 36);
        final ItalianAmoyModel.Banner adItem = banners.get(0);
        ImageLoader2.loadCornerImageResized(adImage, adItem.pic, 10, width,
                DensityUtils.dip2px(getActivity(), 80));
        adImage.setOnClickListener(v -> onAdBannerClick(adItem, v));
        String isAd = adItem.is_ad;
        // A null or empty is_ad leaves the ad mark at its layout visibility.
        if (!TextUtils.isEmpty(isAd)) {
            if ("1".equals(isAd)) {
                mark.setVisibility(View.VISIBLE);
            } else {
                mark.setVisibility(View.GONE);
            }
        }
        return headerView;
    }

    private void onAdBannerClick(ItalianAmoyModel.Banner item, View v) {
        IntentUtils.openUrl(getActivity(), item.jumpto.url);
    }

    @Override
    public void onLoadMoreRequested() {
        // Clearing isRefresh makes renderList append the page instead of replacing the list.
        isRefresh = false;
        // Pull-to-refresh is disabled only while the request call runs and is re-enabled as soon
        // as it returns.
        swipeRefresh.setEnabled(false);
        // A page above 0 is requested. A page of exactly 0 takes the loadMoreEnd branch. A negative
        // page does nothing.
        if (page > 0) {
            presenter.loadMoreNews(categoryId, page, position);

        } else if (page == 0) {
            adapter.loadMoreEnd(false);
        }
        swipeRefresh.setEnabled(true);
    }

    @Override
    protected void initData() {
        // The adapter starts with no data; items arrive through renderList.
        adapter = new ItalianAmoyChildAdapter(getActivity(),
                R.layout.item_italian_child_four1, null, 0);
        MyDecoration decoration = new MyDecoration(LinearLayoutManager.VERTICAL);
        // A transparent 10dp divider acts as spacing between posts.
        decoration.setDividerHeight(DensityUtils.dip2px(getActivity(), 10));
        decoration.setDividerColor(Color.TRANSPARENT);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setBackgroundColor(Color.TRANSPARENT);
        // A zero change duration makes notifyItemChanged after a like or comment redraw the row at
        // once, without the default crossfade.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // The layout manager is saved for scrollToTopIfNeeded.
        recyclerView.setLayoutManager((layoutManager = new LinearLayoutManager(getActivity())));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter.setOnLoadMoreListener(this, recyclerView);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Here adapter is the listener's parameter, which hides the fragment's field of
                // the same name.
                final ItalianAmoyModel model = (ItalianAmoyModel) adapter.getItem(position);
                // The previous index is saved before clickPosition is overwritten, so the comment
                // branch can tell whether the same post was tapped again.
                final int lastClickPosition = clickPosition;
                clickPosition = position;
                switch (view.getId()) {
                    case R.id.iv_avatar:
                    case R.id.tv_shop_goods:
                        Intent intent = new Intent(getActivity(), StoresActivity.class);
                        intent.putExtra("shopId",model.news_info.shop_id);
                        startActivity(intent);
                        break;
                    case R.id.ll_comment:
                    case R.id.playout:
                    case R.id.tv_content:
                    case R.id.tv_name:
                    case R.id.tv_time:
                        intent = new Intent(getActivity(), MovingDetailActivity.class);
                        // The fragment's own adapter has to be named explicitly here, and the
                        // model is passed whole as an intent extra.
                        intent.putExtra("ItalianAmoyModel", ItalianAmoyChildFragment.this.adapter.getData().get(position));
                        startActivity(intent);
                        break;
                    case R.id.tv_like:
                        // Liking requires a signed-in account; otherwise the login screen opens
                        // instead.
                        if (AccountManager.getInstance().hasActiveAccount()) {
                            presenter.likeNews(model.news_info.id);
                            StatService.onEvent(getActivity(), "152", "pass");
                        } else {
                            intent = new Intent(getActivity(), RegisterLoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_comments:
                        if (AccountManager.getInstance().hasActiveAccount()) {
                            StatService.onEvent(getActivity(), "153", "pass");
                            // The reply screen opens only when ensureMobileBound returns true.
                            if (AppUtils.ensureMobileBound(getActivity())) {
                                // replying to a different item than last time: reset the saved reply text
                                if (position != lastClickPosition)
                                    PrefUtils.setFastReplyContent(getActivity(),"");
                                // Request code 21 starts the reply screen, and its result is
                                // handled in onActivityResult.
                                startActivityForResult(FastReplyActivity.newPostIntent(
                                        getActivity(), true), 21);
                            }
                        } else {
                            intent = new Intent(getActivity(), RegisterLoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void showMoreNews(String response, String api, int totalElement) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code and a non-null intent are checked; the request code is not.
        if (resultCode == Constant.YITAO_COMMENTS_SUCCESS_CODE && data != null) {
            commentText = data.getStringExtra("text");
                // The post is looked up at clickPosition, and the server's reply is applied in
                // onReceive under the post endpoint using the saved commentText.
                presenter.postNewsComment(adapter.getItem(clickPosition).news_info.id, commentText);
        }
    }

    @Override
    public void showMoreData(Object data, String api, int elements) {

    }

    @Override
    public void onRefresh() {
        // Setting isRefresh makes renderList replace the list, and load-more stays off until a
        // non-empty first page re-enables it.
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        presenter.loadMoreNews(categoryId, 1, position);
    }

    @Override
    public View getScrollableView() {
        // The RecyclerView is what ScrollableViewHelper uses for scroll coordination.
        return recyclerView;
    }
}
