/*
 * Shows one tab of a home channel pager, either as a list of posts or as a web page. initData
 * picks an adapter and layout manager from the tab position and navBean.type: 0 is a featured
 * feed, 1 is a ranking list, type "1" is a two-column grid, "3" is a video list, "4" is a web
 * view, and anything else is a linear feed. Requests go out through the injected presenter.
 * Results come back through onRequestSuccess or onDataLoaded, keyed by request path, and are
 * routed to handlers that set each item's mItemType and then either replace the adapter data (when
 * isRefresh) or append to it. Paging state (nextPage, nextTime), the loaded flag and
 * clickedPosition are shared fields that these callbacks read and overwrite.
 */
package com.mivara.client.ui.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import io.reactivex.functions.Consumer;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.i.mvp.HomeChildPresenters;
import com.mivara.client.model.HomeChildBean;
import com.mivara.client.model.HomeChildListBean;
import com.mivara.client.model.HomeChildTopBean;
import com.mivara.client.model.HomeTopBean;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.ui.adapter.HomeChildAdapter;
import com.mivara.client.ui.adapter.HomeChildHotAdapter;
import com.mivara.client.ui.adapter.HomeChildVideoListAdapter;
import com.mivara.client.ui.widget.webview.AjaxHandler;
import com.mivara.client.ui.widget.webview.DWebView;
import com.mivara.client.ui.widget.webview.ResultObserver;
import com.mivara.client.ui.widget.webview.SslWebViewClient;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.IntentUtils;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.dialog.AvatarChooseDialog;
import com.mivara.client.dialog.PermissionDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONObject;

public class HomeChildSelectFragment extends BaseListFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Set only for position 0, navBean type "1" and the default typed channels. It stays null for
     * the ranking, video and web tabs, which is why many paths null-check it.
     */
    private HomeChildAdapter feedAdapter;
    /**
     * Injected through newInstance or setPresenter, because createPresenter returns null.
     */
    private HomeChildPresenters.HomeChildPresenter presenter;


    /**
     * Read from the arguments in onCreate or replaced by setNavData. Its type string selects the
     * layout, the loader and the web-view path.
     */
    private HomeTopBean.NavBean navBean;
    /**
     * Tab index: 0 loads the featured channel, 1 loads the hot ranking, and higher values branch
     * on navBean.type.
     */
    private int position;
    private HomeChildVideoListAdapter videoAdapter;
    private HomeChildHotAdapter hotAdapter;
    /**
     * Shared by two uses. For typed list channels it holds the request path ("/forum/app652/hot"
     * or "/new") passed to loadTypedList. For type "4" it holds the signed page address loaded
     * into the web view.
     */
    private String url;
    /**
     * Gates banner autoplay. It is set true when a featured response carries banners, or
     * overwritten from onDataLoaded's isShowBanner.
     */
    private boolean hasBanner;
    private LinearLayoutManager linearLayoutManager;
    private StaggeredGridLayoutManager staggeredLayoutManager;
    /**
     * Only used at position 1. When true, refresh and load-more call loadNewThreads instead of
     * loadHotRank.
     */
    private boolean sortByNew;
    /**
     * Cursor from the last feed response, passed to loadTypedList on load-more. Refreshes pass ""
     * instead.
     */
    private String nextTime;
    /**
     * Adapter row of the most recent like request, read back when the praise response arrives to
     * update that row.
     */
    private int clickedPosition;
    /**
     * Only created for type "4" channels. Each call to setupWebView replaces it.
     */
    private DWebView webView;

    /**
     * Channel and position go into the arguments bundle so onCreate can read them. The presenter
     * is kept only in a field, not in the bundle.
     */
    public static HomeChildSelectFragment newInstance(HomeTopBean.NavBean channel, int position, HomeChildPresenters.HomeChildPresenter presenter) {
        HomeChildSelectFragment fragment = new HomeChildSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", channel);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        fragment.setPresenter(presenter);
        return fragment;
    }

    /**
     * 分配 feed item type 类型
     */
    private void assignFeedItemTypes(List<HomeChildListBean> data) {
        // Sets ranking item types for the hot-rank response. Banner rows and rows already typed
        // TYPE_INDUSTRY_THREE are left as they are. Otherwise deyihao "1" wins over images.
        // Example: deyihao "0" with 3 extra images gives TYPE_HOT_ONE, with 1 or 2 gives
        // TYPE_HOT_THREE, and with none gives TYPE_HOT_TWO.
        ListIterator<HomeChildListBean> iterator = data.listIterator();
        while (iterator.hasNext()) {
            HomeChildListBean feedItem = iterator.next();
            if (!CollectionUtils.isListEmpty(feedItem.banner)) {
                // banner don't need move
                continue;
            }
            if (feedItem.mItemType == HomeChildHotAdapter.TYPE_INDUSTRY_THREE) {
                // already assigned, keep it
                continue;
            }
            List<String> moreImages = feedItem.mMoreimgs;
            if ("1".equals(feedItem.deyihao)) {
                feedItem.mItemType = HomeChildHotAdapter.TYPE_HOT_FOUR;
            } else {
                if (CollectionUtils.isListEmpty(moreImages)) {
                    feedItem.mItemType = HomeChildHotAdapter.TYPE_HOT_TWO;
                } else if (moreImages.size() > 2) {
                    feedItem.mItemType = HomeChildHotAdapter.TYPE_HOT_ONE;
                } else {
                    feedItem.mItemType = HomeChildHotAdapter.TYPE_HOT_THREE;
                }
            }
        }
    }

    /**
     * Same decision tree as assignFeedItemTypes, but with the TYPE_SELECT_* set, and used for the
     * new-thread list. Example: deyihao "1" gives TYPE_SELECT_FIVE, and 4 extra images give
     * TYPE_SELECT_FOUR.
     */
    private void assignFeedItemTypesAlt(List<HomeChildListBean> data) {
        ListIterator<HomeChildListBean> iterator = data.listIterator();
        while (iterator.hasNext()) {
            HomeChildListBean feedItem = iterator.next();
            if (!CollectionUtils.isListEmpty(feedItem.banner)) {
                // banner don't need move
                continue;
            }
            if (feedItem.mItemType == HomeChildHotAdapter.TYPE_INDUSTRY_THREE) {
                // already assigned, keep it
                continue;
            }
            List<String> moreImages = feedItem.mMoreimgs;
            if ("1".equals(feedItem.deyihao)) {
                feedItem.mItemType = HomeChildHotAdapter.TYPE_SELECT_FIVE;
            } else {
                if (CollectionUtils.isListEmpty(moreImages)) {
                    feedItem.mItemType = HomeChildHotAdapter.TYPE_SELECT_NINE;
                } else if (moreImages.size() > 2) {
                    feedItem.mItemType = HomeChildHotAdapter.TYPE_SELECT_FOUR;
                } else {
                    feedItem.mItemType = HomeChildHotAdapter.TYPE_SELECT_SEVEN;
                }
            }
        }
    }

    /**
     * Handles typed channel feeds ("/forum/app652/hot" or "/new"). It filters and types
     * response.list in place, then refreshes or appends it to feedAdapter and stores the paging
     * cursors.
     */
    private void handleFeedResponse(HomeChildBean response) {
        List<HomeChildListBean> data = response.list;
        for (int index = 0; index < data.size(); index++) {
            HomeChildListBean feedItem = data.get(index);
            // 剔除已经加载过的重复数据
            if (feedItem.tid != null && !TextUtils.isEmpty(feedItem.tid) && !"0".equals(feedItem.tid) && feedAdapter.getData().contains(feedItem)) {
                data.remove(feedItem);
                // Steps back after a removal so the item that slid into this slot is not skipped.
                // Example: with [A,B,C] and B a duplicate, B is removed at index 1, the index
                // returns to 0, and the loop then reads C at index 1.
                index--;
                continue;
            }
            // Rows carrying a banner or icons keep their own type. Among the rest, type "0" is a
            // post, "1" is tags and "2" is a topic, and the grid channel (navBean.type "1") gets
            // the card variants. Rows with an empty or other type keep whatever mItemType they
            // already had.
            if (CollectionUtils.isListEmpty(feedItem.banner) && CollectionUtils.isListEmpty(feedItem.icons)) {
                if (feedItem.type != null && !TextUtils.isEmpty(feedItem.type)) {
                    if ("0".equals(feedItem.type)) {
                        if ("1".equals(navBean.type)) {
                            feedItem.mItemType = HomeChildAdapter.TYPE_FEED;
                        } else {
                            assignSingleItemType(feedItem);
                        }
                    } else if ("1".equals(feedItem.type)) {
                        if ("1".equals(navBean.type)) {
                            feedItem.mItemType = HomeChildAdapter.TYPE_FLOW_TAGS;
                        } else {
                            feedItem.mItemType = HomeChildAdapter.TYPE_TAGS;
                        }

                    } else if ("2".equals(feedItem.type)) {
                        if ("1".equals(navBean.type)) {
                            feedItem.mItemType = HomeChildAdapter.TYPE_TOPIC_CARD;
                        } else {
                            feedItem.mItemType = HomeChildAdapter.TYPE_TOPIC;
                        }

                    }
                }
            }
        }

        // On refresh the list is replaced and load-more is re-enabled, because onRefresh turned it
        // off. Otherwise the rows are appended and the load-more footer is released.
        if (isRefresh) {
            feedAdapter.getData().clear();
            feedAdapter.setNewData(data);
            swipeRefresh.setRefreshing(false);
            feedAdapter.setEnableLoadMore(true);
        } else {
            feedAdapter.addData(data);
            feedAdapter.loadMoreComplete();
        }
        // Overwritten on every response. A nextPage that is not positive makes the next load-more
        // call end paging for typed channels.
        nextPage = response.nextpage;
        nextTime = response.nexttime;
    }

    /**
     * Builds the position 0 list from synthetic header rows in a fixed order (banner, icons,
     * activities), followed by the typed recommended posts. It then replaces the adapter data.
     */
    private void handleFeaturedResponse(HomeChildBean response) {
        List<HomeChildListBean> items = new ArrayList<>();

        List<HomeChildTopBean> banners = response.banner;
        List<HomeChildTopBean> activities = response.activity;
        List<HomeChildTopBean> icons = response.icons;
        List<HomeChildListBean> data = response.recommend.list;
        if (!CollectionUtils.isListEmpty(banners)) {
            // The banner row carries both the beans and a parallel list of their picture URLs, in
            // the same order.
            List<String> pics = new ArrayList<>();
            for (HomeChildTopBean banner : banners) {
                pics.add(banner.mPic);
            }
            hasBanner = true;
            HomeChildListBean bannerFeedItem = new HomeChildListBean();
            bannerFeedItem.banner = banners;
            bannerFeedItem.mItemType = HomeChildAdapter.TYPE_BANNER;
            bannerFeedItem.bannerimg = pics;
            items.add(bannerFeedItem);
        }
        if (!CollectionUtils.isListEmpty(icons)) {
            HomeChildListBean plateFeedItem = new HomeChildListBean();
            plateFeedItem.icons = icons;
            plateFeedItem.mItemType = HomeChildAdapter.TYPE_ICONS;
            // Each icon gets an equal share of the screen width; for example, 1080 pixels and 5
            // icons give 216 each. The empty-list check above keeps the divisor from being zero.
            plateFeedItem.mInconsW = DeyiApplication.screenWidth / icons.size();
            items.add(plateFeedItem);
        }

        if (!CollectionUtils.isListEmpty(activities)) {
            HomeChildListBean activityFeedItem = new HomeChildListBean();
            activityFeedItem.activity = activities;
            activityFeedItem.mItemType = HomeChildAdapter.TYPE_ACTIVITIES;
            items.add(activityFeedItem);
        }

        if (!CollectionUtils.isListEmpty(data)) {
            // prepareListItems drops rows already present in the adapter. onRequestSuccess clears
            // the adapter before calling here, so in practice only the type assignment applies.
            items.addAll(prepareListItems(data));
        }
        if (feedAdapter != null) {
            // The empty page is shown only when no rows were built and the adapter reports no
            // items.
            if (CollectionUtils.isListEmpty(items) && (feedAdapter.getItemCount() == 0)) {
                showEmptyNoData();
            } else {
                showContent();
                feedAdapter.getData().clear();
                feedAdapter.setNewData(items);
            }
            swipeRefresh.setRefreshing(false);
            feedAdapter.setEnableLoadMore(true);
        }

        // response.recommend is dereferenced here and above without a check, so the featured
        // response must include it.
        nextPage = response.recommend.nextpage;
    }


    /**
     * Shared by the hot-rank (isAssign true, HOT types) and new-thread (isAssign false, SELECT
     * types) responses. A null or empty list becomes a fresh empty list, so the adapter calls
     * below always receive a list.
     */
    private void handleHotListResponse(HomeChildBean response, boolean isAssign) {
        List<HomeChildListBean> rankItems = response.list;
        if (!CollectionUtils.isListEmpty(rankItems)) {
            if (isAssign) {
                assignFeedItemTypes(rankItems);
            } else {
                assignFeedItemTypesAlt(rankItems);
            }
        } else {
            rankItems = new ArrayList<>();
        }
        // Same refresh/append split as the feed handler. On refresh, an empty result shows the
        // empty page only if the adapter also has no items.
        if (isRefresh) {
            if (CollectionUtils.isListEmpty(rankItems) && (hotAdapter.getItemCount() == 0)) {
                showEmptyNoData();
            } else {
                showContent();
                hotAdapter.getData().clear();
                hotAdapter.setNewData(rankItems);
            }
            swipeRefresh.setRefreshing(false);
            hotAdapter.setEnableLoadMore(true);
        } else {
            hotAdapter.addData(rankItems);
            hotAdapter.loadMoreComplete();
        }
        nextPage = response.nextpage;
    }

    /**
     * Load-more for position 0. The next featured page is typed through prepareListItems and
     * appended. There is no refresh or empty-state handling.
     */
    private void handleMoreResponse(HomeChildBean response) {
        List<HomeChildListBean> items = new ArrayList<>();

        List<HomeChildListBean> data = response.list;

        if (!CollectionUtils.isListEmpty(data)) {
            items.addAll(prepareListItems(data));
        }

        feedAdapter.addData(items);
        feedAdapter.loadMoreComplete();

        nextPage = response.nextpage;
    }

    /**
     * Mutates and returns the given list. It removes rows already in feedAdapter, using the same
     * index step-back as handleFeedResponse, and sets mItemType for the rest.
     */
    private List<HomeChildListBean> prepareListItems(List<HomeChildListBean> items) {
        for (int index = 0; index < items.size(); index++) {
            HomeChildListBean feedItem = items.get(index);
            if (feedAdapter != null && feedItem.tid != null && !"0".equals(feedItem.tid) && !CollectionUtils.isListEmpty(feedAdapter.getData())) {
                if (feedAdapter.getData().contains(feedItem)) {
                    items.remove(feedItem);
                    index--;
                    continue;
                }
            }

            // jumptype takes precedence over images. If it matches none of these values, img2
            // selects a big image, then img or the extra images decide. Example: jumptype 0, img2
            // "", img "" and 2 extra images give TYPE_SINGLE_IMAGE, while 3 give
            // TYPE_THREE_IMAGES.
            if (feedItem.jumptype == 68) {
                feedItem.mItemType = HomeChildAdapter.TYPE_SHOP;
            } else if (feedItem.jumptype == 64) {
                feedItem.mItemType = HomeChildAdapter.TYPE_TAGS;
            } else if (feedItem.jumptype == 65) {
                feedItem.mItemType = HomeChildAdapter.TYPE_TOPIC;
            } else if (feedItem.jumptype == 77) {
                feedItem.mItemType = HomeChildAdapter.TYPE_VIDEO;
            } else {
                if (!TextUtils.isEmpty(feedItem.img2)) {
                    feedItem.mItemType = HomeChildAdapter.TYPE_BIG_IMAGE;
                } else {
                    List<String> moreImages = feedItem.mMoreimgs;
                    if (TextUtils.isEmpty(feedItem.img)) {
                        if (!CollectionUtils.isListEmpty(moreImages)) {
                            if (moreImages.size() > 2) {
                                feedItem.mItemType = HomeChildAdapter.TYPE_THREE_IMAGES;
                            } else if (moreImages.size() < 3 && moreImages.size() > 0) {
                                feedItem.mItemType = HomeChildAdapter.TYPE_SINGLE_IMAGE;
                            } else {
                                feedItem.mItemType = HomeChildAdapter.TYPE_TEXT;
                            }
                        } else {
                            feedItem.mItemType = HomeChildAdapter.TYPE_TEXT;
                        }
                    } else {
                        feedItem.mItemType = HomeChildAdapter.TYPE_SINGLE_IMAGE;
                    }
                }
            }
        }
        return items;
    }

    /**
     * Used for type "0" posts outside the grid channel. With extra images, deyihao "1" gives a big
     * image, 3 or more give three images, and 1 or 2 give a single image. Without images, a video
     * flag "1" with a non-empty video_url still uses the single-image layout, and anything else is
     * text.
     */
    private void assignSingleItemType(HomeChildListBean feedItem) {
        if (!CollectionUtils.isListEmpty(feedItem.mMoreimgs)) {
            if ("1".equals(feedItem.deyihao)) {
                feedItem.mItemType = HomeChildAdapter.TYPE_BIG_IMAGE;
            } else if (feedItem.mMoreimgs.size() > 2) {
                feedItem.mItemType = HomeChildAdapter.TYPE_THREE_IMAGES;
            } else {
                feedItem.mItemType = HomeChildAdapter.TYPE_SINGLE_IMAGE;
            }
        } else {
            if ("1".equals(feedItem.mIsvideo) && !TextUtils.isEmpty(feedItem.video_url)) {
                feedItem.mItemType = HomeChildAdapter.TYPE_SINGLE_IMAGE;
            } else {
                feedItem.mItemType = HomeChildAdapter.TYPE_TEXT;
            }
        }
    }

    private void setupWebView() {
        // The page address comes from navBean.fid with signed parameters appended by AppUtils.
        url = AppUtils.appendSignedParams(Uri.parse(navBean.fid), getActivity());
        // Marked loaded before the page arrives, so loadData does not start another load. The
        // main-frame error handlers set it back to false so that a later loadData rebuilds the
        // view.
        loaded = true;
        // Removes and releases any earlier view first, so repeated calls leave exactly one web
        // view in frameSecond.
        if (webView != null) {
            frameSecond.removeView(webView);
            webView.release();
        }
        webView = new DWebView(getActivity());
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frameSecond.addView(webView);
        WebSettings settings = webView.getSettings();
        // 设置 缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 不保存用户输入的密码，减少敏感信息的本地数据存储
        settings.setSavePassword(false);
        // Puts the app's own agent string in front of the WebView default, joined by ";".
        settings.setUserAgentString(AppUtils.buildUserAgent(getActivity()) + ";" + settings.getUserAgentString());
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);


        if (!TextUtils.isEmpty(url)) {
            // JavaScript, DOM storage and the extra request headers are turned on only for URLs
            // AppUtils.isTrustedUrl accepts. Other URLs load with the WebView's default settings.
            if (AppUtils.isTrustedUrl(url)) {
                // 启用JavaScript
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                webView.loadUrl(url, AppUtils.buildRequestHeaders());
            } else {
                webView.loadUrl(url);
            }
        }

        // 页面脚本发起的 ajax 请求交给原生处理
        webView.addJavascriptObject(new Object() {
            @JavascriptInterface
            public void onAjaxRequest(Object request, ResultObserver observer) {
                // The page's request object is treated as a JSONObject. AjaxHandler delivers its
                // result back to the page through the observer.
                AjaxHandler.handleRequest((JSONObject) request, observer);
            }
        }, null);
        webView.setWebChromeClient(new WebChromeClient() {
            // Swaps the visible layer from the pull-to-refresh list to the web frame, and only
            // when an address is set.
            private void showWebContent() {
                if (!TextUtils.isEmpty(url)) {
                    HomeChildSelectFragment.this.showContent();
                    swipeRefresh.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    frameSecond.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // The reveal is delayed by one second after the page reports its title.
                new Handler().postDelayed(() -> showWebContent(), 1000);
            }
        });
        webView.setWebViewClient(new SslWebViewClient() {
            // Last URL seen in onPageStarted. shouldOverrideUrlLoading compares against it to
            // decide whether to reload in place.
            private String currentUrl;

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }


            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                LogUtils.d("main", "onPageStarted" + url);
                currentUrl = url;
            }

            @TargetApi(
                    Build.VERSION_CODES.M
            )
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                LogUtils.d("main", "onReceivedError");
                if (request.isForMainFrame()) {  //是否是为 main frame 创建的
                    // Only main-frame failures switch the tab to the error page. Resetting loaded
                    // allows a new load, and the retry button calls onClick, which reloads url.
                    showError();
                    loaded = false;
                    refreshFailText.setText(getResources().getString(R.string.net_error));
                    binding.titleBarBinding.includeLayoutTwo.retryButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                LogUtils.d("main", "onReceivedSslError");
                // Cancelling stops loading the resource on any certificate error; the page is not
                // shown past the error.
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                LogUtils.d("main", "拦截的request是" + url);
                if (url.startsWith("deyiapp://open?")) {
                    IntentUtils.openUrl(HomeChildSelectFragment.this.getActivity(), url);
                } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                        // On API 23 and up the intent is started only after READ_PHONE_STATE is
                        // granted, inside the asynchronous callback. That is why url is captured
                        // as final.
                        rxPermissions.requestEach(Manifest.permission.READ_PHONE_STATE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.name.equalsIgnoreCase("android.permission.READ_PHONE_STATE")) {
                                            if (permission.granted) {
                                                // `permission.name` is granted !
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                                getActivity().startActivity(intent);
                                            } else if (!permission.shouldShowRequestPermissionRationale) {
                                                PermissionDialog dialog = new PermissionDialog(getActivity(), true);
                                                dialog.show();
                                            }
                                        }
                                    }
                                });
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        getActivity().startActivity(intent);
                    }
                } else {
                    if (null != currentUrl && currentUrl.equals(url)) {
                        view.loadUrl(url);
                    } else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }
                return true;
            }

            // Older error callback. Below API 23 it is the only error path here, and it shows the
            // error page for any failing request, not only the main frame.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.d("main", "onReceivedError" + errorCode);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Android 6.0 及以上由另一个 onReceivedError 处理
                    return;
                }

                showError();
                loaded = false;
                refreshFailText.setText(getResources().getString(R.string.net_error));
                binding.titleBarBinding.includeLayoutTwo.retryButton.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * 发送点赞请求
     *
     * @param isDownPraised 是否是取消点赞
     */
    private void sendPraise(int position, String tid, boolean isDownPraised) {
        // The response handler reads this index to update the row. The request uses the tid of the
        // adapter item at that position.
        clickedPosition = position;
        if (isDownPraised) {
            // Cancelling a like posts to the cpraise path and liking posts to praise.
            // onRequestSuccess then flips isliked and adjusts likecount.
            presenter.actionFragment(feedAdapter.getItem(position).tid, "/forum/thread/cpraise", this);
        } else {
            presenter.actionFragment(feedAdapter.getItem(position).tid, "/forum/thread/praise", this);
        }
    }

    @Override
    protected void pauseBanner() {
        super.pauseBanner();
        // Autoplay is stopped only when a banner row exists.
        if (feedAdapter != null && (hasBanner)) {
            feedAdapter.setBannerPlaying(false);
        }
    }

    @Override
    protected void loadData() {
        // Banner playback is resumed before any loading, whether or not a request follows.
        super.loadData();
        notifyAdapterVisible();
        // Requests the first page only when nothing is loaded yet and a presenter is present;
        // otherwise it just stops the spinner. Position 0 has no branch inside, so this method
        // never requests the featured channel.
        if (!loaded && presenter != null) {
            if (position == 1) {
                // Without the matching adapter a response could not be shown, so the spinner is
                // stopped instead of sending the request.
                if (hotAdapter != null) {
                    presenter.loadHotRank(1);
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            } else if (position > 1) {
                if ("3".equals(navBean.type)) {
                    if (videoAdapter != null) {
                        presenter.loadVideoRecommend(navBean.type_id, 1, position);
                    } else {
                        swipeRefresh.setRefreshing(false);
                    }
                } else if ("4".equals(navBean.type)) {
                    // Web channels build the web view here instead of calling the presenter.
                    setupWebView();
                } else {
                    if (feedAdapter != null) {
                        presenter.loadTypedList(1, navBean.type_id, "", url, position);
                    } else {
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }
        } else {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Second result entry point, keyed by request path; any other path is ignored. url must be
     * non-null. Each handled branch clears the adapter first, so the result replaces the list even
     * when isRefresh is false and the handler appends.
     */
    public void onDataLoaded(Object data, boolean isShowBanner, String url) {
        showContent();
        // Overwrites hasBanner from the caller on every call, before the path is checked.
        hasBanner = isShowBanner;
        HomeChildBean result = (HomeChildBean) data;
        if (url.equals("/forum/app652/hot") || url.equals("/forum/app652/new")) {
            if (feedAdapter == null) {
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
            } else {
                loaded = true;
                feedAdapter.getData().clear();
                LogUtils.d("test1111", "我是分割线----------");
                handleFeedResponse(result);
            }
        } else if (url.equals("/app/indexv2/hotrank")) {
            if (hotAdapter == null) {
                swipeRefresh.setRefreshing(false);
            } else {
                loaded = true;
                hotAdapter.getData().clear();
                handleHotListResponse(result, true);
            }
        } else if (url.equals("/forum/thread/newlist")) {
            if (hotAdapter == null) {
                swipeRefresh.setRefreshing(false);
            } else {
                loaded = true;
                hotAdapter.getData().clear();
                handleHotListResponse(result, false);
            }
        }
    }

    /**
     * 页面可见且有 banner 时恢复 banner 轮播
     */
    public void notifyAdapterVisible() {
        // Returns early only when there is no feed adapter and the tab is hidden. Playback starts
        // only when all three conditions hold, and this method never pauses; pauseBanner does
        // that.
        if (feedAdapter == null && !isVisibleToUser) {
            return;
        }
        if ((hasBanner) && isVisibleToUser && feedAdapter != null) {
            feedAdapter.setBannerPlaying(true);
        }
    }

    /**
     * Updates the live fields and the arguments bundle. getArguments() must be non-null, which
     * holds for instances built by newInstance.
     */
    public void setNavData(HomeTopBean.NavBean channel, int position) {
        this.navBean = channel;
        this.position = position;
        // onCreate reads the position back from the arguments when the fragment is first added.
        getArguments().putInt("position", position);
    }


    /**
     * Setting false makes the next loadData call request the first page again.
     */
    public void setLoadingFlag(boolean isLoaded) {
        this.loaded = isLoaded;
    }

    @Override
    public void onRequestSuccess(Object data, String url) {
        // At position 0 every response path goes into this branch; only featured and more are
        // acted on.
        if (position == 0) {
            if (feedAdapter == null) {
                swipeRefresh.setRefreshing(false);
                return;
            }
            showContent();
            if (url.equals("/app/indexv2/featured")) {
                loaded = true;
                feedAdapter.getData().clear();
                // Featured is always a full reload, so the old rows are cleared first.
                handleFeaturedResponse((HomeChildBean) data);
            } else if (url.equals("/app/indexv2/more")) {
                handleMoreResponse((HomeChildBean) data);
            }
        } else if (position == 1 && url.equals("/app/indexv2/hotrank")) {
            if (hotAdapter == null) {
                swipeRefresh.setRefreshing(false);
                return;
            }
            handleHotListResponse((HomeChildBean) data, true);
        } else if (url.equals("/forum/thread/cpraise")) {
            // Both praise branches update the row saved in clickedPosition. The "1" payload
            // requests a partial rebind of that row.
            HomeChildListBean feedItem = feedAdapter.getItem(clickedPosition);
            feedItem.isliked = "0";
            feedItem.likecount--;
            feedAdapter.notifyItemChanged(clickedPosition, "1");
        } else if (url.equals("/forum/thread/praise")) {
            HomeChildListBean feedItem = feedAdapter.getItem(clickedPosition);
            feedItem.isliked = "1";
            feedItem.likecount++;
            feedAdapter.notifyItemChanged(clickedPosition, "1");
        } else if (url.equals("/forum/app652/hot") || url.equals("/forum/app652/new")) {
            handleFeedResponse((HomeChildBean) data);
        } else if (url.equals("/forum/thread/newlist")) {
            if (hotAdapter == null) {
                swipeRefresh.setRefreshing(false);
                return;
            }
            handleHotListResponse((HomeChildBean) data, false);
        } else if (url.equals("/forum/video/listrec")) {
            if (videoAdapter == null) {
                swipeRefresh.setRefreshing(false);
                return;
            }
            loaded = true;
            HomeChildBean result = (HomeChildBean) data;
            if (isRefresh) {
                if (CollectionUtils.isListEmpty(result.list) && (videoAdapter.getItemCount() == 0)) {
                    showEmptyNoData();
                } else {
                    showContent();
                    videoAdapter.getData().clear();
                    videoAdapter.setNewData(result.list);
                }
                swipeRefresh.setRefreshing(false);
                videoAdapter.setEnableLoadMore(true);
            } else {
                videoAdapter.addData(result.list);
                videoAdapter.loadMoreComplete();
            }
            nextPage = result.nextpage;
        }
    }

    public void setPresenter(HomeChildPresenters.HomeChildPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The parameter shadows the tab field. Scrolling runs only if the first laid-out child's top
     * is negative. Example: a top of -120 scrolls back to row 0, while a child aligned exactly at
     * 0 does not, even if it is a later row.
     */
    public void scrollToTop(int position) {
        // 列表已经滑离顶部时才滚动回顶部
        if (recyclerView != null) {
            int mScrollY = 0;
            if (recyclerView != null && recyclerView.getChildCount() != 0) {
                View firstVisibleItem = recyclerView.getChildAt(0);
                mScrollY = firstVisibleItem.getTop();
            }

            if (mScrollY < 0) {
                // Positions 0–2 use the linear manager. Higher positions pick by type: "1" uses
                // the grid and "2" uses the linear manager, and other types do not scroll.
                if (position == 0 || position == 1 || position == 2) {
                    if (linearLayoutManager != null) {
                        linearLayoutManager.smoothScrollToPosition(recyclerView, null, 0);
                    }
                } else if ("1".equals(navBean.type)) {
                    if (staggeredLayoutManager != null) {
                        staggeredLayoutManager.smoothScrollToPosition(recyclerView, null, 0);
                    }
                } else if ("2".equals(navBean.type)) {
                    if (linearLayoutManager != null) {
                        linearLayoutManager.smoothScrollToPosition(recyclerView, null, 0);
                    }
                }

            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the next-page request is issued and enabled again at
        // the end. The request itself is asynchronous.
        swipeRefresh.setEnabled(false);
        if (position == 0) {
            // 0频道滑动加载更多
            if (nextPage > 0) {
                presenter.loadChannel("/app/indexv2/more", nextPage);
            } else if (nextPage == 0) {
                feedAdapter.loadMoreEnd(false);
            }
        } else if (position == 1) {
            // 榜单加载更多
            if (nextPage > 0) {
                if (sortByNew) {
                    presenter.loadNewThreads(nextPage);
                } else {
                    presenter.loadHotRank(nextPage);
                }
            } else if (nextPage == 0) {
                hotAdapter.loadMoreEnd(false);
            }
        } else if ("3".equals(navBean.type)) {
            if (nextPage > 0) {
                presenter.loadVideoRecommend(navBean.type_id, nextPage, position);
            } else {
                videoAdapter.loadMoreEnd(false);
            }
        } else if (!"4".equals(navBean.type)) {
            // 自定义频道加载更多
            if (nextPage > 0) {
                // Typed channels send both the page number and the nextTime cursor, plus the
                // current hot/new path in url.
                presenter.loadTypedList(nextPage, navBean.type_id, nextTime, url, position);
            } else {
                feedAdapter.loadMoreEnd(false);
            }
        }
        // Makes the coming response append rather than replace.
        isRefresh = false;
        swipeRefresh.setEnabled(true);
    }


    @Override
    protected void initData() {
        // Turns on list tracking in StatService and names the list after the channel.
        StatService.enableListTrack(recyclerView);
        StatService.setListName(recyclerView,"首页"+navBean.name+ "信息流");

        // Blocks focus for descendants of the container, so child views cannot take focus.
        binding.titleBarBinding.container.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (position == 0) {
            // 推荐频道
            feedAdapter = new HomeChildAdapter(this.getActivity(), null, position == 0 ? "0" : "2", position, navBean.name);
            linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(feedAdapter);
            feedAdapter.setOnLoadMoreListener(this, recyclerView);
        } else if (position == 1) {
            // 最热频道
            hotAdapter = new HomeChildHotAdapter(this.getActivity(), null);
            linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(hotAdapter);
            hotAdapter.setOnLoadMoreListener(this, recyclerView);
        } else if ("1".equals(navBean.type)) {
            feedAdapter = new HomeChildAdapter(this.getActivity(), null, "1", position, navBean.name);
            // Two vertical columns with a light background. setHasFixedSize tells the RecyclerView
            // that adapter changes do not alter its own size.
            staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredLayoutManager);
            recyclerView.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.f5f7f8));
            recyclerView.setAdapter(feedAdapter);
            recyclerView.setHasFixedSize(true);
            feedAdapter.setOnLoadMoreListener(this, recyclerView);
        } else if ("3".equals(navBean.type)) {
            videoAdapter = new HomeChildVideoListAdapter(this.getActivity(), null);
            linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(videoAdapter);
            videoAdapter.setOnLoadMoreListener(this, recyclerView);
        } else if ("4".equals(navBean.type)) {
            // 自定义频道
            setupWebView();
        } else {
            feedAdapter = new HomeChildAdapter(this.getActivity(), null, "2", position, navBean.name);
            linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(feedAdapter);
            feedAdapter.setOnLoadMoreListener(this, recyclerView);
        }

        // Web channels get neither pull-to-refresh nor item click handling.
        if (!"4".equals(navBean.type)) {
            swipeRefresh.setOnRefreshListener(this);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                    super.onItemChildClick(adapter, v, position);
                    switch (v.getId()) {
                        // Opens a fixed activity page in WebBrowserActivity and records event
                        // "128".
                        case R.id.choic_more:
                            Intent kuIntent = new Intent(getActivity(), WebBrowserActivity.class);
                            kuIntent.putExtra("url", "https://newapi.example/activity/eventv2/index");
                            startActivity(kuIntent);
                            StatService.onEvent(getActivity(), "128", "pass");
                            break;
                        case R.id.tv_post_url:
                            // The chooser dialog is used here as a hot/new sort picker:
                            // onAlbumChosen selects hot and onPhotoChosen selects new. Inside
                            // these callbacks, position is the clicked row from onItemChildClick
                            // and is passed to the adapters; the tab is
                            // HomeChildSelectFragment.this.position.
                            AvatarChooseDialog choseDialog = new AvatarChooseDialog(getActivity(), new AvatarChooseDialog.AvatarChooseListener() {
                                @Override
                                public void onAlbumChosen() {
                                    if (HomeChildSelectFragment.this.position == 1) {
                                        if (hotAdapter.sortByNew) {
                                            // sortByNew always mirrors hotAdapter.sortByNew; true
                                            // loads the new-thread list. A refresh runs only when
                                            // the mode actually changes.
                                            sortByNew = false;
                                            hotAdapter.setSortByNew(false, position);
                                            onRefresh();
                                        }
                                    } else {
                                        if (feedAdapter.isLatest) {
                                            feedAdapter.updateSortMode(false, position);
                                            // Switching the path makes the refresh's loadTypedList
                                            // call fetch the hot list. The check above skips
                                            // everything if hot is already chosen.
                                            HomeChildSelectFragment.this.url = "/forum/app652/hot";
                                            onRefresh();
                                            StatService.onEvent(HomeChildSelectFragment.this.getActivity(), "首页" + navBean.name + "最热", "pass");
                                        }
                                    }
                                }

                                @Override
                                public void onPhotoChosen() {
                                    if (HomeChildSelectFragment.this.position == 1) {
                                        if (!hotAdapter.sortByNew) {
                                            sortByNew = true;
                                            hotAdapter.setSortByNew(true, position);
                                            onRefresh();
                                        }
                                    } else {
                                        if (!feedAdapter.isLatest) {
                                            feedAdapter.updateSortMode(true, position);
                                            // Same switch toward the new list. No request or event
                                            // is sent when new is already active.
                                            HomeChildSelectFragment.this.url = "/forum/app652/new";
                                            onRefresh();
                                            StatService.onEvent(HomeChildSelectFragment.this.getActivity(), "首页" + navBean.name + "最新", "pass");
                                        }
                                    }
                                }
                            });
                            // Marks the tab that matches the current mode: hotAdapter.sortByNew
                            // for position 1, feedAdapter.isLatest elsewhere.
                            choseDialog.setSortTabs(HomeChildSelectFragment.this.position == 1 ? hotAdapter.sortByNew : feedAdapter.isLatest);
                            choseDialog.show();
                            break;
                    }
                }
            });

            if (feedAdapter != null) {
                // Like taps exist only on feed adapters. The ranking and video lists get no
                // listener.
                feedAdapter.setLikeListener((position, tid, isDownPraised) -> {
                    sendPraise(position, tid, isDownPraised);
                });
            }
        }
    }

    @Override
    protected HomeChildPresenters.HomeChildPresenter createPresenter() {
        return null;
    }

    /**
     * Failure handler. State 1 is for the feed adapter and state 2 for the ranking adapter. An
     * empty list shows the error page, and a non-empty one marks load-more as failed. Any other
     * state only stops the spinner.
     */
    public void showEmptyOrContent(int state) {
        if (state == 1) {
            if (feedAdapter != null) {
                if ((feedAdapter.getItemCount() == 0)) {
                    showError();
                } else {
                    feedAdapter.loadMoreFail();
                }
            } else {
                showError();
            }
        } else if (state == 2) {
            if (hotAdapter != null) {
                if ((hotAdapter.getItemCount() == 0)) {
                    showError();
                } else {
                    hotAdapter.loadMoreFail();
                }
            }
        }
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Retry for web channels reloads the stored url without rebuilding the view. Other
        // channels do nothing here.
        if ("4".equals(navBean.type)) {
            if (webView != null) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            navBean = (HomeTopBean.NavBean) getArguments().getSerializable("type");
            position = getArguments().getInt("position", 0);
        }
        // Typed channels start in hot mode. Web channels later overwrite url with the page
        // address.
        url = "/forum/app652/hot";

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the web view for type "4" channels, the only tabs that create one.
        if (webView != null) {
            webView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseBanner();
    }

    @Override
    public void onRefresh() {
        // Marks the next response as a replacement. Load-more is disabled until the handler
        // re-enables it, so no page request runs during the refresh.
        isRefresh = true;
        if (position == 0) {
            feedAdapter.setEnableLoadMore(false);
            presenter.loadChannel("/app/indexv2/featured", 1);
        } else if (position == 1) {
            // The ranking tab reloads whichever list the sort chooser last selected.
            if (sortByNew) {
                // 新帖
                presenter.loadNewThreads(1);
            } else {
                // 最热
                presenter.loadHotRank(1);
            }
            hotAdapter.setEnableLoadMore(false);
        } else if ("3".equals(navBean.type)) {

            videoAdapter.setEnableLoadMore(false);
            presenter.loadVideoRecommend(navBean.type_id, 1, position);
        } else if (!"4".equals(navBean.type)) {
            // 自定义频道刷新
            feedAdapter.setEnableLoadMore(false);
            presenter.loadTypedList(1, navBean.type_id, "", url, position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyAdapterVisible();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 延迟加载数据
        if (isVisibleToUser && !loaded) {
            if (position == 0) {
                presenter.loadChannel("/app/indexv2/featured", 1);
            } else if (position == 1) {
                presenter.loadHotRank(1);
            } else if ("3".equals(navBean.type)) {
                presenter.loadVideoRecommend(navBean.type_id, 1, position);
            } else if ("4".equals(navBean.type)) {
                // 自定义频道
                showContent();
                swipeRefresh.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                frameSecond.setVisibility(View.VISIBLE);
                url = AppUtils.appendSignedParams(Uri.parse(navBean.fid), getActivity());
            } else {
                presenter.loadTypedList(1, navBean.type_id, "", url, position);
            }
        }
        // The shared retry button calls onClick.
        binding.titleBarBinding.includeLayoutTwo.retryButton.setOnClickListener(this);
    }
}
