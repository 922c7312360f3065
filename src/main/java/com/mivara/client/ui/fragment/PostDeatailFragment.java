/*
 * Shows one forum thread as a RecyclerView of typed NewPostDetailModel items, with the post body
 * rendered in an embedded web view that calls back into the fragment through a JavaScript bridge.
 * setupViews builds the list and adapter and requests the thread. onResponse stores the result in
 * postDetail, and bindDetail rebuilds models from it in a fixed item order. Later responses for
 * follow, reply-like and close edit the item at clickedPosition in place, so each click handler
 * must set that index before its request is sent. A scroll listener fades the title bar, and a
 * touch listener stretches the adapter's header when the list is dragged at its end.
 */
package com.mivara.client.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.post.listener.ShareMvpView;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.callback.sms.BaseLoginListener;
import com.mivara.client.callback.sms.LoginListener;
import com.mivara.client.model.ImageModel;
import com.mivara.client.model.NewPostDetailModel;
import com.mivara.client.model.PostDetailModel;
import com.mivara.client.model.PostReplyModel;
import com.mivara.client.model.alipay.PayResult;
import com.mivara.client.ui.activity.FunBigPicActivity;
import com.mivara.client.ui.activity.VideoPlayListActivity;
import com.mivara.client.ui.adapter.PostDetailAdapter;
import com.mivara.client.ui.widget.webview.DeyiWebView;
import com.mivara.client.ui.widget.AppConstants;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's post listener, the list's touch and refresh listener, and the sink for
 * presenter responses, which are routed by request path in onResponse.
 */
public class PostDeatailFragment extends BasePostDeatailFragment implements  BaseLoginListener, LoginListener,
	   SwipeRefreshLayout.OnRefreshListener, ShareMvpView,View.OnTouchListener {
    /**
     * Arguments are stored under fixed string keys, and is_post is always set to true for
     * fragments created here.
     */
    public static PostDeatailFragment newInstance(String tid, String postMzUrl, String postId) {
        PostDeatailFragment fragment = new PostDeatailFragment();
        Bundle args = new Bundle();
        args.putString("PARAM_TID", tid);
        args.putString("POST_MZ_URL", postMzUrl);
        args.putString("PARAM_PID", postId);
        args.putBoolean("is_post", true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled with models through setItems in bindDetail, and also owns the web view that the
     * payment and vote callbacks drive.
     */
    public PostDetailAdapter adapter;
    private int lastVisiblePosition;
    /**
     * Positions in this list match adapter positions, so clickedPosition indexes it directly.
     * bindDetail clears and refills it on each bind.
     */
    public List<NewPostDetailModel> models;
    /**
     * Running total of vertical scroll in pixels, built from onScrolled deltas and clamped at
     * zero.
     */
    private int scrollY;
    /**
     * 153dp converted to pixels in setupViews; it is the scroll distance over which the title bar
     * fades.
     */
    private int titleBarHeight;
    /**
     * Mirrors the author follow state and decides whether toggleSubscribe sends the add path or
     * the cancel path.
     */
    private boolean subscribed;
    /**
     * Set when a first load holds too few replies and a second request is sent; while set,
     * onResponse replaces only the reply list.
     */
    private boolean loadingMoreReplies;
    /**
     * Set by onRefresh so bindDetail reloads the web view item. It is cleared only after the
     * thread response is bound.
     */
    private boolean refreshing;

    /**
     * Forum id passed to AppUtils.buildForumUrl when no post URL was supplied.
     */
    private String defaultForumId = "0";

    /**
     * Blocks a second vote from the page until onVoteResult, the vote request's finish, or a JSON
     * parse failure clears it.
     */
    private boolean voting;

    /**
     * lastTouchY and touchDownY are recorded only while the last item is visible; their difference
     * is the drag distance used to size the header.
     */
    private float lastTouchY;
    private float touchDownY;
    /**
     * Makes only the first qualifying move of a gesture set touchDownY; ACTION_UP resets it.
     */
    private boolean firstMove = true;
    private boolean touching = false;
	/**
	 * Set when the top button opens a reply to the thread, so a later block closes the screen
	 * instead of editing a reply.
	 */
	private boolean topClicked = false;

    /**
     * Item order for the other layout is title (1), thread item (2), web view (3), optional
     * location (4), optional praise (5). A Deyi user instead gets cover (0), title, web view,
     * location, praise, then thread item (6). Both then get an inline-ad item (7), a divider (9),
     * one item per sticky reply (10) and a closing item (11). For example, a plain thread with no
     * location, praise or sticky replies yields 1, 2, 3, 7, 9, 11.
     */
    private void bindDetail() {
        // Clearing first keeps repeated binds, such as refreshes or the second reply load, from
        // duplicating items.
        models.clear();
        thread = postDetail.thread;
        bindThreadInfo();
       // Counts as subscribed unless issubscribed is exactly "0", so a first floor with a null
       // flag reads as subscribed.
       boolean isSubscribed = thread != null && thread.firstFloor != null && !"0".equals(thread.firstFloor.issubscribed);
        // notify is false because models is still empty here, so no item may be edited yet.
        updateFollowState(isSubscribed, false);
        List<PostDetailModel.RecommendBean> recommend = postDetail.recommend;
        List<PostDetailModel.ReplyHotListBean> replysticklist = postDetail.replysticklist;
        // With a null thread, models stays empty and the adapter is handed an empty list.
        if (thread != null) {
            if (isDeyiUser) {
                NewPostDetailModel model = new NewPostDetailModel(0);
                model.img = thread.dyhcover;
                models.add(model);
                addThreadTitleItem(thread);
                updateHeader();
            } else {
                ImageLoader2.loadImage(contentBinding.shareBarBinding.imageSecond, thread.avatar);
                contentBinding.shareBarBinding.titleView.setText(thread.author);
                contentBinding.shareBarBinding.layoutFirst.setVisibility(View.VISIBLE);
                contentBinding.shareBarBinding.layoutFirst.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                addThreadTitleItem(thread);
                addThreadItem(thread);
            }
           // An empty postMzUrl falls back to a URL built from the thread id and defaultForumId.
           String url = TextUtils.isEmpty(postMzUrl) ?  AppUtils.buildForumUrl(threadId, defaultForumId) : postMzUrl;
            NewPostDetailModel webViewModel = new NewPostDetailModel(3, url);
            models.add(webViewModel);
            addLocationItem(thread);
            addPraiseItem(thread);
            // For Deyi users the thread item comes after location and praise rather than after the
            // title.
            if (isDeyiUser) {
                addThreadItem(thread);
            }
          // The ad item is added even when the thread has no ad; the return value only says
          // whether a logo was present.
          boolean hasInlineAd = addInlineAdItem(thread, false);
          boolean hasStickReplies = !CollectionUtils.isListEmpty(replysticklist);
            // The divider is drawn as a line only when an ad and sticky replies are both present;
            // with sticky replies but no ad it is added with isLine false.
            if (hasStickReplies) {
                if (hasInlineAd) {
                    addDividerItem(true, hasStickReplies);
                } else {
                    addDividerItem(false, hasStickReplies);
                }
                // Passing the index i lets each reply item later write edits back to its source
                // entry in replysticklist.
                for (int i = 0; i < replysticklist.size(); i++) {
                    addHotReplyItem(replysticklist.get(i), i);
                }
            } else {
                addDividerItem(false, false);
            }
            models.add(new NewPostDetailModel(11));
        }
        // Runs before setItems so that a pull-to-refresh also reloads the web view's page.
        if (refreshing) {
            adapter.refreshWebView();
        }
        adapter.setItems(models);
    }

    private void addDividerItem(boolean isLine, boolean isHotData) {
        NewPostDetailModel model = new NewPostDetailModel(9);
        model.isLine = isLine;
        model.isHotData = isHotData;
        models.add(model);
    }

    /**
     * Always appends an item of type 7. img, jumpto and is_ad are filled, and true is returned,
     * only when the ad exists and has a non-empty logo. The thread must not be null, since its
     * inlinead field is read directly.
     */
    private boolean addInlineAdItem(PostDetailModel.ThreadBean thread,boolean isHotData) {
        NewPostDetailModel model = new NewPostDetailModel(7);
        model.isHotData = isHotData;
        boolean addInlineAd = false;
        if (thread.inlinead != null && !TextUtils.isEmpty(thread.inlinead.logo)) {
            addInlineAd = true;
            model.img = thread.inlinead.logo;
            model.jumpto = thread.inlinead.jumpto;
             model.is_ad= thread.inlinead.is_ad;
        }
        models.add(model);
        return addInlineAd;
    }

    /**
     * Copies one sticky reply into a type-10 item. pos is the reply's index in
     * postDetail.replysticklist, which onContentBlocked and updateReplyLike use to keep that list
     * in step with the item.
     */
    private void addHotReplyItem(PostDetailModel.ReplyHotListBean replyHotListBean, int pos) {
        NewPostDetailModel model = new NewPostDetailModel(10);
        model.mtilte = replyHotListBean.message;
        model.pid = replyHotListBean.pid;
        model.authorname = replyHotListBean.author;
        model.authorid = replyHotListBean.authorid;
        model.dateline = replyHotListBean.dateline;
        model.groupname = replyHotListBean.grouptitle;
        model.mfloor = replyHotListBean.position;
        model.tid = replyHotListBean.tid;
        model.likenum = replyHotListBean.likenum;
        model.mislike = replyHotListBean.liked;
        model.isauthor = replyHotListBean.isauthor;
        model.avatar = replyHotListBean.avatar;
        model.mPrePosition= pos;
        models.add(model);
    }

    /**
     * Adds a praise item only when praiselist has entries, carrying the list and praisecnt as
     * likenum.
     */
    private void addPraiseItem(PostDetailModel.ThreadBean thread) {
        if (!CollectionUtils.isListEmpty(thread.praiselist)) {
            NewPostDetailModel model = new NewPostDetailModel(5);
            model.praiselist = thread.praiselist;
            model.likenum = thread.praisecnt;
            models.add(model);
        }
    }

    /**
     * Builds a type-8 item from a recommended thread's title, tid, cover and view count.
     */
    private void addRecommendItem(PostDetailModel.RecommendBean recommendBean) {
        NewPostDetailModel model = new NewPostDetailModel(8);
        model.mtilte = recommendBean.title;
        model.tid = recommendBean.tid;
        model.img = recommendBean.cover;
        model.mviews = recommendBean.views;
        models.add(model);
    }

    /**
     * Title item holding the fun flag, title and reply and view counts.
     */
    private void addThreadTitleItem(PostDetailModel.ThreadBean threadBean) {
        NewPostDetailModel model = new NewPostDetailModel(1);
        model.isfun = threadBean.isfun;
        model.mtilte = threadBean.title;
        model.mreplies = threadBean.replies;
        model.mviews = threadBean.views;
        models.add(model);
    }

    /**
     * Adds the location item when any one of these holds: the first floor has a location, the
     * topic id is non-empty and not "0" and has a name, or the tag list is non-empty.
     */
    private void addLocationItem(PostDetailModel.ThreadBean thread) {
        if ((thread.firstFloor != null && !TextUtils.isEmpty(thread.firstFloor.location))
                || (!TextUtils.isEmpty(thread.topicid) && !"0".equals(thread.topicid) && !TextUtils.isEmpty(thread.topicname))
                || (!CollectionUtils.isListEmpty(thread.tags))) {
            NewPostDetailModel model = new NewPostDetailModel(4);
            if (thread.firstFloor != null) model.address = thread.firstFloor.location;
            model.topicId = thread.topicid;
            model.topic = thread.topicname;
            model.tag = thread.tags;
            // isHotData records whether a praise item follows, since addPraiseItem runs next and
            // adds one only for a non-empty praiselist.
            if (CollectionUtils.isListEmpty(thread.praiselist)) {
                model.isHotData = false;
            } else {
                model.isHotData = true;
            }
            models.add(model);
        }
    }

    /**
     * Author item, typed 6 for Deyi users and 2 otherwise. onContentBlocked treats those two types
     * as the thread itself.
     */
    private void addThreadItem(PostDetailModel.ThreadBean threadBean) {
        NewPostDetailModel model = new NewPostDetailModel(isDeyiUser ? 6 : 2);
        model.avatar = threadBean.avatar;
        model.authorname = threadBean.author;
        model.authorid = threadBean.authorid;
        model.iswarn = threadBean.iswarn;
        if (threadBean.dyhentrance != null) {
            model.img = threadBean.dyhentrance.img;
            // When dyhentrance is present its jumpto is dereferenced, so it must be non-null.
            model.jumpto = threadBean.dyhentrance.jumpto.getUrl();
        }
        if (threadBean.firstFloor != null) {
            model.groupname = threadBean.firstFloor.usergroup;
            model.issubscribed = threadBean.firstFloor.issubscribed;
        }
        if (isDeyiUser && threadBean.dyhinfo != null) {
            model.mtilte = threadBean.dyhinfo.bio;
            model.tag = threadBean.dyhinfo.tags;
        }
        //发布时间
        model.dateline = threadBean.dateline;
        models.add(model);
    }

    /**
     * Resetting postId stops a later successful load from opening the comment screen for a stale
     * reply. The full-screen error is shown only when nothing has been bound yet; otherwise
     * existing content stays visible.
     */
    @Override
    public void showLoadError(ApiException e, String requestId) {
        super.showLoadError(e, requestId);
        postId = "0";
        if (adapter != null && adapter.getItemCount() == 0) {
            contentBinding.titleBar.errorLayout.setVisibility(View.VISIBLE);
            contentBinding.emptyLayout.container.setVisibility(View.GONE);
            contentBinding.recyclerView.setVisibility(View.GONE);
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void onReportDone() {
        onContentBlocked();
    }

    /**
     * On a first load whose current reply list holds between 1 and 18 entries, a page-1 request is
     * sent with loadingMoreReplies set. Thread and sticky replies are copied now, and binding
     * waits for that response. Otherwise both are copied and bound at once. A null result is
     * ignored.
     */
    @Override
    protected void refreshPostDetail(PostDetailModel results, boolean resumed, boolean firstLoad) {
        if (results != null) {
            if (firstLoad  && !CollectionUtils.isListEmpty(postDetail.replylist) && postDetail.replylist.size() < 19) {
                loadingMoreReplies = true;
                presenter.loadPostDetail(threadId, "", 1);
                postDetail.thread = results.thread;
                postDetail.replysticklist = results.replysticklist;
            } else {
                postDetail.thread = results.thread;
                postDetail.replysticklist = results.replysticklist;
                bindDetail();
            }
        }
    }

    /**
     * Requires login, refuses to follow the thread's own author, and picks the request path from
     * subscribed. The response comes back through onResponse, which calls updateFollowState with
     * notify set.
     */
    private void toggleSubscribe() {
        if (!AppUtils.requireLogin(getActivity())) return;
        if (thread != null) {
            if (thread.authorid.equals(AccountManager.getInstance().getUid())) {
                ToastUtils.show("不能订阅自己");
            } else {
                if (subscribed) {
                    presenter.subscribeUser(thread.authorid, "/subscribe/user/cancel");
                } else {
                    presenter.subscribeUser(thread.authorid, "/subscribe/user/add");
                }
            }
        }
    }

    @Override
    protected void onReportSubmitted() {
        // The size check guards against a clickedPosition left over from before the list was
        // rebuilt shorter.
        if (models.size() > clickedPosition && adapter != null) {
            models.get(clickedPosition).iswarn = "1";
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    /**
     * Blocking the thread itself closes the screen. That covers a report started from the top
     * button or one on an author item of type 2 or 6. Blocking a sticky reply replaces its text
     * and writes the same text into replysticklist, so a later rebind keeps it.
     */
    private void onContentBlocked() {
        if (models.size() > clickedPosition && adapter != null) {
            if (topClicked||2==models.get(clickedPosition).mType||6==models.get(clickedPosition).mType) {
            	
        		getActivity().finish();
        		
            } else {
            	NewPostDetailModel model = models.get(clickedPosition);
                model.mtilte = "内容被自动屏蔽";
                postDetail.replysticklist.get(model.mPrePosition).message=model.mtilte;
                adapter.notifyItemChanged(clickedPosition);
            }
        }
    }

    @Override
    public void onRequestFinished(String requestId, String path) {
        super.onRequestFinished(requestId, path);
        // Clears the vote guard when the vote request finishes, so a failed vote does not leave
        // voting stuck at true.
        if(path.equals("/app/voting/actvote")){
            voting = false;
        }
    }

    /**
     * Stores the follow state and restyles the follow button in whichever title bar the layout
     * uses. With notify set it also writes "1" or "0" back to the first floor and to the matching
     * list item. That item is index 1 in the other layout, where the thread item follows the
     * title, and clickedPosition for Deyi users.
     */
    private void updateFollowState(boolean subscribed, boolean notify) {
        this.subscribed = subscribed;
        if (notify && thread.firstFloor != null) thread.firstFloor.issubscribed = subscribed ? "1" : "0";
        if (!isDeyiUser) {
            contentBinding.shareBarBinding.stateButton.setGravity(Gravity.CENTER);
            contentBinding.shareBarBinding.stateButton.setText(subscribed ? "已关注" : "关注");
            contentBinding.shareBarBinding.stateButton.setTextColor(ContextCompat.getColor(getActivity(), subscribed ? R.color.a151515 : R.color.theme_primary));
            contentBinding.shareBarBinding.stateButton.setCompoundDrawablesWithIntrinsicBounds(subscribed ? 0 : R.drawable.post_detail_add_attention,0,0,0);
            contentBinding.shareBarBinding.stateButton.setNormalBackgroundColor(ContextCompat.getColor(getActivity(), subscribed ? R.color.white : R.color.fff2f1));
            contentBinding.shareBarBinding.stateButton.setPressedBackgroundColor(ContextCompat.getColor(getActivity(), subscribed ? R.color.white : R.color.fff2f1));
            if (notify) {
                // Index 1 is the type-2 thread item given the order bindDetail builds for this
                // layout.
                models.get(1).issubscribed = !subscribed ? "0" : "1";
                adapter.notifyItemChanged(1);
            }
        } else {
            contentBinding.likeBarBinding.stateButton.setGravity(Gravity.CENTER);
            contentBinding.likeBarBinding.stateButton.setText(subscribed ? "已关注" : "关注");
            contentBinding.likeBarBinding.stateButton.setTextColor(ContextCompat.getColor(getActivity(), subscribed ? R.color.a151515 : R.color.theme_primary));

            contentBinding.likeBarBinding.stateButton.setCompoundDrawablesWithIntrinsicBounds(subscribed ? 0 : R.drawable.post_detail_add_attention,0,0,0);
            contentBinding.likeBarBinding.stateButton.setNormalBackgroundColor(ContextCompat.getColor(getActivity(), subscribed ? R.color.white : R.color.fff2f1));
            contentBinding.likeBarBinding.stateButton.setPressedBackgroundColor(ContextCompat.getColor(getActivity(), subscribed ? R.color.white : R.color.fff2f1));
            if (notify) {
                if (models.size() > clickedPosition && adapter != null) {
                    models.get(clickedPosition).issubscribed = !subscribed ? "0" : "1";
                    adapter.notifyItemChanged(clickedPosition);
                }
            }
        }
    }

    /**
     * Funnels the Alipay success into onPaymentStatus with position 0.
     */
    public void onPaymentResult(String status) {
        onPaymentStatus(status, 0);
    }

    /**
     * Statuses "1" and "2" run the page's paymentcallback and return focus to the web view; any
     * other status does nothing.
     */
    public void onPaymentStatus(String status, int position) {
        switch (status) {
            case "1":
            case "2":
                adapter.getWebView().loadUrl("javascript:paymentcallback()");
                adapter.getWebView().requestFocus();
                break;
        }
    }

    /**
     * The ids are inserted as bare script arguments; for example tid "12" and oid "3" produce
     * javascript:votecallback(12,3).
     */
    @Override
    public void onVoteResult(String tid, String oid) {
        adapter.getWebView().loadUrl("javascript:votecallback(" + tid + "," + oid + ")");
        adapter.getWebView().requestFocus();
        voting = false;
    }

    @Override
    protected void addReply(PostReplyModel data) {

    }

    @Override
    public void onSubscribeClick(int position) {
        // Must be stored before the request, because updateFollowState uses clickedPosition to
        // find the item to update when the response arrives.
        clickedPosition = position;
        toggleSubscribe();
    }

    @Override
    public void onClick(View v) {
        // Handles clicks on the title bar, the bottom bar and the reply bar.
        switch (v.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.img_more:
            case R.id.iv_share:
                StatService.onEvent(getActivity(), "178", "pass");
                 showShareDialog();
                break;
            case R.id.attention:
            	toggleSubscribe();
                break;
            case R.id.img_top:
            	// Opens a reply to the thread's first post only when both author id and pid are
            	// known, and marks topClicked for onContentBlocked.
            	if (thread != null && !TextUtils.isEmpty(thread.authorid) && !TextUtils.isEmpty(thread.pid)) {
            		topClicked = true;
                    replyTo(thread.authorid, thread.pid, true, true);
                }
               
                break;
            case R.id.reyly_text:
                    // isPost picks the first flag passed to onReplyClicked; a click on the comment
                    // row always passes true, false instead.
                    if (isPost) {
                        //帖子详情
                        onReplyClicked(true, true, "0", "");
                    } else {
                        onReplyClicked(false, true, "0", "");
                    }

                break;
            case R.id.rl_comment:
                onReplyClicked(true, false, "0", "");
                break;
            case R.id.iv_like:
                if (AppUtils.requireLogin(getActivity())) {
                    StatService.onEvent(getActivity(), "179", "pass");
                    // The request asks for the opposite of the like icon's current selected state,
                    // so each tap toggles the like.
                    presenter.likeThread(threadId, AccountManager.getInstance().getUid(), !contentBinding.bottomBarBinding.imageView1.isSelected());
                }
                break;
            case R.id.iv_collect:
                if (AppUtils.requireLogin(getActivity())) {
                    // Collect uses the same toggle rule, read from the second bottom-bar icon.
                    presenter.collectThread(threadId, !contentBinding.bottomBarBinding.imageView2.isSelected());
                }
                break;
            case R.id.iv_jump_landroid:
                startComment(getActivity(), "0", threadId, "0", "0", false, true);
                break;
            case R.id.iv_top:
                StatService.onEvent(getActivity(), "180", "pass");
                // Scrolls the list back to its first item.
                layoutManager.smoothScrollToPosition(contentBinding.recyclerView, null, 0);
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reloads the web view item when its holder exists.
        if (adapter != null && adapter.getWebViewHolder() != null) {
            adapter.refreshWebView();
        }
    }

    @Override
    public void onDetach() {
        // Shuts down the web view helper before the base detach, then clears the global
        // registration-flow flag.
        if (adapter.getWebViewHolder() != null) {
            adapter.getWebViewHelper().onDestroy();
        }
        super.onDetach();
        AppConstants.IS_REGISTER_FLOW = false;
    }

    @Override
    public void onPause() {
        // Pauses the web view helper before the base pause when the web view holder exists.
        if (adapter.getWebViewHolder() != null) {
            adapter.getWebViewHelper().onPause();
        }
        super.onPause();
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        presenter.loadPostDetail(threadId, "", pageNumber);
    }

    @Override
    public void onResponse(Object data, String url) {
        super.onResponse(data, url);
        // Responses are told apart by request path string; unknown paths fall through with only
        // the base handling.
        if(url.equals("/forum/thread/view")){
            showContent();
            // In the second reply load, thread and sticky replies were already copied in
            // refreshPostDetail, so only replylist is taken from this response.
            if (loadingMoreReplies) {
                postDetail.replylist = ((PostDetailModel) data).replylist;
            } else {
                postDetail = (PostDetailModel) data;
                // A real reply id from the arguments opens the comment screen once; resetting
                // postId to "0" keeps later reloads from opening it again.
                if (!TextUtils.isEmpty(postId) && !"0".equals(postId)) {
                    startComment(getActivity(), postId, threadId, "0", "0", false, false);
                }
                postId = "0";
            }
            // Binding happens before refreshing is cleared so that bindDetail still sees the
            // refresh.
            bindDetail();
            loadingMoreReplies = false;
            refreshing = false;
        }else if (url.equals("/subscribe/user/cancel")) {
            updateFollowState(false, true);
        } else if (url.equals("/subscribe/user/add")) {
            updateFollowState(true, true);
        }else if (url.equals("alipay_success")) {
            String resultStatus = ((PayResult) data).getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.show("支付成功");
                onPaymentResult("1");
            } else {
                if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.show("支付结果确认中");
                } else {
                    ToastUtils.show("支付失败");
                }
            }
        }else if (url.equals("/forum/thread/replylike")) {
            updateReplyLike(true);
        } else if (url.equals("/forum/thread/replyunlike")) {
            updateReplyLike(false);
        } else if (url.equals("/forum/thread/close")) {
            onContentBlocked();
        }
    }

    /**
     * Flips the liked flag at clickedPosition and moves likenum by one, for example from "5" to
     * "6" on a like. likenum must hold an integer string. The new values are copied to the source
     * sticky reply through mPrePosition.
     */
    private void updateReplyLike(boolean islike) {
        if (models.size() > clickedPosition && adapter != null) {
            NewPostDetailModel contentModel = models.get(clickedPosition);
            contentModel.mislike = islike ? "1" : "0";
            contentModel.likenum = (Integer.parseInt(contentModel.likenum) + (islike ? 1 : -1)) + "";
            postDetail.replysticklist.get(contentModel.mPrePosition).liked = contentModel.mislike;
            postDetail.replysticklist.get(contentModel.mPrePosition).likenum = contentModel.likenum;
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    @Override
    public void onResume() {
        // Resumes the web view and collapses the stretched header to minHeight before the base
        // resume.
        if (adapter != null) {
            if (adapter.getWebViewHolder() != null) {
                adapter.getWebViewHelper().onResume();
            }
            adapter.adjustHeaderHeight(adapter.minHeight);
        }
        super.onResume();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always returns false, so the RecyclerView still gets every event and scrolls normally.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (layoutManager != null) {
                    // The end of the list counts as reached when the last visible position equals
                    // the last adapter index.
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }
                touching = true;
                if (lastVisiblePosition == adapter.getItemCount() - 1) {
                    lastTouchY = event.getY();
                    if (touching && firstMove) {
                        touchDownY = event.getY();
                        firstMove = false;
                    }
                }
                if (layoutManager != null && adapter != null) {
                    // While needsRefresh is set and the last item shows, the header grows by a
                    // fifth of the drag, so dragging from 800 to 1100 pixels gives a height of 60.
                    if (needsRefresh&&lastVisiblePosition == adapter.getItemCount() - 1) {
                        adapter.adjustHeaderHeight((int)( (lastTouchY - touchDownY)*0.2));
                    } else {
                        if (adapter.headerHeight != adapter.minHeight) {
                            adapter.adjustHeaderHeight(adapter.minHeight);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                firstMove = true;
                // Resetting the touch points lets the next gesture capture a fresh touchDownY.
                lastTouchY = 0;
                touchDownY = 0;
                if (adapter == null || layoutManager == null) {
                    return false;
                }
                // A release with the header expanded opens the comment screen for the whole
                // thread.
                if (adapter.expanded) {
                    startComment(getActivity(), "0", threadId, "0", "0", false, false);
                }
                if (adapter.headerHeight != adapter.minHeight) {
                    adapter.adjustHeaderHeight(adapter.minHeight);
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Deyi-only title bar state at the top of the page: transparent background, light back and
     * more icons, and the author's avatar and name.
     */
    private void updateHeader() {
        contentBinding.likeBarBinding.layoutFirst.setVisibility(View.VISIBLE);
        contentBinding.likeBarBinding.layoutSecond.setVisibility(View.GONE);
        ImageLoader2.loadImage(contentBinding.likeBarBinding.imageSecond, thread.avatar);
        contentBinding.likeBarBinding.titleView.setText(thread.author);
        contentBinding.likeBarBinding.layoutFirst.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
        contentBinding.likeBarBinding.imageFirst.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.deyimark_personalcenter_back_icon));
        contentBinding.likeBarBinding.imageThird.setImageDrawable(ContextCompat.getDrawable(getActivity(),  R.drawable.deyimark_personalcenter_more_icon));
    }

    /**
     * models must exist before the adapter is used, and titleBarHeight must be set before the
     * first scroll event. The thread request is sent only after the list, listeners and adapter
     * are wired.
     */
    @Override
    protected void setupViews() {
        models = new ArrayList<>();
        adapter = new PostDetailAdapter(getActivity(), new MyJavaInterface());
        contentBinding.recyclerView.setLayoutManager(layoutManager);
        contentBinding.recyclerView.setAdapter(adapter);
        titleBarHeight = DensityUtils.dp2px(getActivity(), 153.0F);
        contentBinding.refreshLayout.setOnRefreshListener(this);
        contentBinding.recyclerView.addOnScrollListener(new TitleBarScrollListener());
        adapter.setPostListener(this);
        contentBinding.recyclerView.setOnTouchListener(this);
        presenter.requestPostDetail(threadId, "", pageNumber, "");
    }

    @Override
    public void reload() {
        onRefresh();
    }

    /**
     * Updates only in onScrolled; the state-change override just defers to the base.
     */
    private class TitleBarScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Summing dy gives the offset from the top, clamped at zero so an overscroll cannot
            // make it negative.
            scrollY += dy;
            if (scrollY <= 0) {
                scrollY = 0;
            }
            // The more icon appears once the list has scrolled at least one screen height.
            if (scrollY >= DeyiApplication.screenHeight) {
            	contentBinding.moreIcon.setVisibility(View.VISIBLE);
            }else {
            	contentBinding.moreIcon.setVisibility(View.GONE);
            }
            // With titleBarHeight at 459 pixels and scrollY at 230, scale is about 0.5 and alpha
            // about 127.
            float scale = (float) scrollY / (float) (titleBarHeight);
            float alpha = (255 * scale);
            if (isDeyiUser) {
                // Up to titleBarHeight the white background fades in and the light icons fade out
                // as 1 - scale. Past it the bar turns solid white with dark icons whose alpha is
                // scale - 1, capped at 1, so they reach full opacity at twice the height.
                if (scrollY <= (titleBarHeight)) {
                    contentBinding.likeBarBinding.layoutSecond.setVisibility(View.GONE);
                    contentBinding.likeBarBinding.layoutFirst.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    contentBinding.likeBarBinding.imageFirst.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.deyimark_personalcenter_back_icon));
                    contentBinding.likeBarBinding.imageThird.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.deyimark_personalcenter_more_icon));
                    contentBinding.likeBarBinding.imageThird.setAlpha(1 - scale);
                    contentBinding.likeBarBinding.imageFirst.setAlpha(1 - scale);
                    if (alpha <= 0) {
                        contentBinding.likeBarBinding.layoutFirst.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
                        contentBinding.likeBarBinding.imageFirst.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.deyimark_personalcenter_back_icon));
                        contentBinding.likeBarBinding.imageThird.setImageDrawable(ContextCompat.getDrawable(getActivity(),  R.drawable.deyimark_personalcenter_more_icon));
                    }
                } else {
                    contentBinding.likeBarBinding.layoutFirst.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                    contentBinding.likeBarBinding.layoutSecond.setVisibility(View.VISIBLE);
                    contentBinding.likeBarBinding.imageFirst.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.new_return));
                    contentBinding.likeBarBinding.imageThird.setImageDrawable(ContextCompat.getDrawable(getActivity(),  R.drawable.ic_more_black));
                    contentBinding.likeBarBinding.imageThird.setAlpha(scale - 1 >= 1 ? 1 : scale - 1);
                    contentBinding.likeBarBinding.imageFirst.setAlpha(scale - 1 >= 1 ? 1 : scale - 1);
                }
            } else {
                // The other layout switches at a third of titleBarHeight, integer-divided, and
                // fades only the avatar, name and follow button.
                if (scrollY <= (titleBarHeight / 3)) {
                    contentBinding.shareBarBinding.layoutSecond.setVisibility(View.GONE);
                    contentBinding.shareBarBinding.imageSecond.setAlpha(1 - scale);
                    contentBinding.shareBarBinding.titleView.setAlpha(1 - scale);
                    contentBinding.shareBarBinding.stateButton.setAlpha(1 - scale);
                } else {
                    contentBinding.shareBarBinding.layoutSecond.setVisibility(View.VISIBLE);
                    contentBinding.shareBarBinding.imageSecond.setAlpha(scale - 1 >= 1 ? 1 : scale - 1);
                    contentBinding.shareBarBinding.titleView.setAlpha(scale - 1 >= 1 ? 1 : scale - 1);
                    contentBinding.shareBarBinding.stateButton.setAlpha(scale - 1 >= 1 ? 1 : scale - 1);
                }

            }
        }
    }

    /**
     * Passed to the adapter so the page's script can call these annotated methods. WebView runs
     * them off the UI thread, so view changes must be posted to it.
     */
    public class MyJavaInterface {

        @JavascriptInterface
        public void collect(final String id) {    //收藏
            // Both collect and uncollect require login and then send the request with the id given
            // by the page.
            if (!AppUtils.requireLogin(getActivity())) return;
            presenter.collectThread(id, true);
        }

        @JavascriptInterface
        public void uncollect(final String id) { //取消收藏
            if (!AppUtils.requireLogin(getActivity())) return;
            presenter.collectThread(id, false);
        }

        @JavascriptInterface
        public void vote(final String voteJson) {
            if (!AppUtils.requireLogin(getActivity()))return;
            try {
                    if (!voting) {
                        voting = true;
                        JSONObject json = new JSONObject(voteJson);
                        String id = json.getString("id");
                        String oid = json.getString("oid");
                        presenter.vote(id, oid);
                    }
            } catch (JSONException e) {
                voting = false;
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void payment(final String payJson) {   //支付
            if (!AppUtils.requireLogin(getActivity()))return;
            if (!TextUtils.isEmpty(payJson)) {
                try {
                    JSONObject json = new JSONObject(payJson);
                    String paytype = json.getString("paytype");
                    if ("2".equals(paytype)) {
                        presenter.requestPayment(payJson);
                    } else if ("1".equals(paytype)) {
                        String payData = json.getString("info");
                        presenter.payWithInfo(payData);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void avatarinfo(String uid) {

            if (TextUtils.isEmpty(uid))return;

        }

        @JavascriptInterface
        public void follow(final String uid) {    //关注
            if (!AppUtils.requireLogin(getActivity()))return;
            if (uid.equals(AccountManager.getInstance().getUid())) {
                Toast.makeText(getActivity(), "不能订阅自己哦", Toast.LENGTH_SHORT).show();
            } else {
                presenter.subscribeUser(uid, "/subscribe/user/add");
            }

        }

        @JavascriptInterface
        public void unfollow(final String uid) {  //取消关注
            presenter.subscribeUser(uid, "/subscribe/user/cancel");
        }

        @JavascriptInterface
        public void liked(String uid) {  //点赞
        }

        @JavascriptInterface
        public void unliked(String uid) { //取消点赞
        }

        @JavascriptInterface
        public void previewimg(final String imageJson) {   //图片列表
            if (!TextUtils.isEmpty(imageJson)) {
                ImageModel imgModel = new com.google.gson.Gson().fromJson(imageJson, ImageModel.class);
                if (imgModel.urls.size() > 0) {
                    startActivity(FunBigPicActivity.newIntent(getActivity(), imgModel.urls, imgModel.index));
                }
            }
        }

        @JavascriptInterface
        public void previewvideo(final String url) {   //视频播放
            // Opens the video player only for a non-empty URL.
            if (!TextUtils.isEmpty(url)) {
                startActivity(VideoPlayListActivity.newIntent(getActivity(), url));
            }
        }

        @JavascriptInterface
        public void onloadheight(String height) {
            if (!TextUtils.isEmpty(height)) {
                LogUtils.d("test", height + "=====");
                final int webHeight = Integer.parseInt(height);
                adapter.setWebViewHeight(webHeight);
                final DeyiWebView webView = adapter.getWebView();
                getActivity().runOnUiThread(() -> setWebHeight(webView, webHeight));
            }
        }

        /**
         * Full width, with the reported dp height converted to pixels.
         */
        private void setWebHeight(DeyiWebView webView, int webHeight) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getActivity(), webHeight));
            webView.setLayoutParams(lp);
        }

        //转发
        @JavascriptInterface
        public void forward() {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {

            });
        }

        @JavascriptInterface
        public void countclick(String eventId) {
            StatService.onEvent(getActivity(), eventId, "pass");
        }

        @JavascriptInterface
        public void showToast(String message) {
            // Shows the page's message only when it is non-empty.
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.show(message);
            }
        }
    }
}
