/*
 * Shows a thread's replies in a RecyclerView, loading later pages as the user scrolls down and
 * earlier pages on pull-to-refresh. Requests go through the presenter, and each
 * "/forum/thread/view" response reaches bindPostDetail, which rebuilds or extends replyList with
 * marker rows, hot-reply rows and reply rows. Several fields decide how the list is changed:
 * pageNumber and firstLoadedPage bound the loaded page range, shouldReload clears the list, and
 * refreshing makes a page go on top instead of at the end. Like, report and close responses edit
 * the row at clickedPosition in place and copy the change to the same reply's hot or normal twin
 * and to postDetail.replysticklist.
 */
package com.mivara.client.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.mivara.client.R;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.dialog.FloorJumpDialog;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.MessageBean;
import com.mivara.client.model.PostDetailModel;
import com.mivara.client.model.PostReplyModel;
import com.mivara.client.post.listener.CommentContract;
import com.mivara.client.post.listener.ShareView;
import com.mivara.client.ui.activity.PostDetailCommentActivity;
import com.mivara.client.ui.adapter.PostDetailCommentAdapter;
import com.mivara.client.ui.widget.TopSmoothScroller;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own pull-to-refresh listener, so a pull-down calls onRefresh, which loads the page
 * before the first one shown.
 */
public class PostDetailCommentFragment extends BasePostDeatailFragment implements SwipeRefreshLayout.OnRefreshListener, ShareView {

    /**
     * Built in setupViews and not replaced afterwards; every change to replyList is followed by a
     * notify call on this adapter.
     */
    private PostDetailCommentAdapter adapter;
    /**
     * Rows in display order: marker rows made with ReplylistBean(2, 0), (3, 0) and (4, 0), hot
     * rows made with ReplylistBean(1, i), and reply rows copied from the response. Its indices are
     * the adapter positions, and clickedPosition indexes into it.
     */
    private List<PostDetailModel.ReplylistBean> replyList;
    /**
     * True from onRefresh until the next bind or failed view request; while set, scroll paging is
     * skipped and later pages are put at the front.
     */
    private boolean refreshing;
    /**
     * curpage of the earliest page in the list; onRefresh asks for the page before it.
     */
    private int firstLoadedPage;

    /**
     * Packs the ids, name and model into the argument bundle; is_post is always false for this
     * fragment.
     */
    public static PostDetailCommentFragment newInstance(String tid, String postId, String rpid, String name, PostDetailModel model) {
        PostDetailCommentFragment fragment = new PostDetailCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_TID", tid);
        bundle.putString("PARAM_PID", postId);
        bundle.putString("rpid", rpid);
        bundle.putString("name", name);
        bundle.putBoolean("is_post", false);
        bundle.putSerializable("picture_data", model);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void reloadFirstPage() {
        // Makes bindPostDetail clear the list and reset the paging state before it adds page 1.
        shouldReload = true;
        presenter.loadReplies(threadId, userName, 1, "");
    }


    @Override
    public void onLoadEmpty(String message) {
        // The error page replaces the list only when nothing is shown yet; an empty later page
        // leaves the existing rows in place.
        if (adapter == null || (adapter != null && adapter.getItemCount() == 0)) {
            //为空的时候显示错误页
            showError();
        }
    }

    @Override
    public void onTextAction(String text, String action) {

    }

    @Override
    public void onSubscribeClick(int position) {

    }


    @Override
    protected void setupViews() {
        replyList = new ArrayList<>();
        contentBinding.bottomBarBinding.imageView3.setVisibility(View.GONE);
        contentBinding.bottomBar.setVisibility(View.VISIBLE);
        SpannableString spannableString = new SpannableString(getString(R.string.post_success_reply));
        // Colours characters 0 to 5 of the string, so post_success_reply must be at least five
        // characters long or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.a151515)),
                0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        contentBinding.replyCount.setText(spannableString);
        adapter = new PostDetailCommentAdapter(getActivity(), replyList, threadId);
        contentBinding.recyclerView.setLayoutManager(layoutManager);
        contentBinding.recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        contentBinding.refreshLayout.setOnRefreshListener(this);
        contentBinding.recyclerView.addOnScrollListener(new ScrollPagingListener());


        // The cast needs the host to be a PostDetailCommentActivity; bindPostDetail and
        // refreshPostDetail call into it without a null check.
        activity = (PostDetailCommentActivity) getActivity();
        smoothScroller = new TopSmoothScroller(getActivity());

        // An empty userName and "0" are handled the same way here and in bindPostDetail, where
        // they select the layout with hot replies.
        if (TextUtils.isEmpty(userName) || "0".equals(userName)) {
            return;
        }
        updateCommentButtons(true);
    }


    @Override
    protected void refreshPostDetail(PostDetailModel postDetail, boolean firstRequest, boolean reported) {
        // Topic data goes to the activity only on the first request, and only when the response
        // carries a thread.
        if (firstRequest && postDetail != null && postDetail.thread != null) {
            PostDetailModel.ThreadBean thread = postDetail.thread;
            activity.updateAboutFragment(thread.topicid, thread.topicname, thread.tags);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume loads data; later resumes keep the list as it is.
        if (!firstLoad) {
            return;
        }
        // When neither a user name nor a post id is set, the postDetail already held is bound
        // directly and no request is made.
        if (TextUtils.isEmpty(userName) || "0".equals(userName)) {
            if (TextUtils.isEmpty(postId) || "0".equals(postId)) {
                bindPostDetail(postDetail);
                return;
            }
        }
        // Passing postId lets bindPostDetail find that reply and scroll to it once the page
        // arrives.
        presenter.loadReplies(threadId, userName, pageNumber, postId);
    }

    @Override
    protected void onReportSubmitted() {
        // Bounds check, since clickedPosition may point past a list that was reloaded meanwhile.
        if (replyList.size() <= clickedPosition || adapter == null) {
            return;
        }
        // 修改当前回复的举报按钮状态
        PostDetailModel.ReplylistBean replyBean = replyList.get(clickedPosition);
        // iswarn "1" marks the reply as reported, so the adapter redraws it in that state.
        replyBean.iswarn = "1";
        adapter.notifyItemChanged(clickedPosition);
    }

    @Override
    protected void onReportDone() {
        // 隐藏被举报的内容
        hideCurrentReply();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the collect and like cases first require login and then send the
        // opposite of the icon's current selected state.
        switch (v.getId()) {
            case R.id.floor:
                showFloorDialog();
                break;
            case R.id.tv_look_comment:
                // Hides the tip and asks for page 0 with the new postId, so the list is rebuilt
                // and scrolled to that reply.
                contentBinding.replyCount.setVisibility(View.GONE);
                shouldReload = true;
                presenter.loadReplies(threadId, userName, 0, postId);
                break;
            case R.id.reyly_text:
                onReplyClicked(false, false, "0", "");
                break;
            case R.id.ll_floor:
                // Clears the author filter only while the title text is hidden.
                if (contentBinding.titleText.getVisibility() == View.GONE) {
                    filterByAuthor(false, "0");
                }
                break;
            case R.id.landroid:
                if (thread != null) {
                    // Filters by the thread author, which needs thread to have been bound already.
                    filterByAuthor(true, thread.authorid);
                }
                break;
            case R.id.iv_jump_landroid:
                showFloorDialog();
                break;
            case R.id.iv_share:
                StatService.onEvent(getActivity(), "178", "pass");
                showShareDialog();
                break;
            case R.id.iv_collect:
                if (AppUtils.requireLogin(getActivity())) {
                    presenter.collectThread(threadId, !contentBinding.bottomBarBinding.imageView2.isSelected());
                }
                break;
            case R.id.iv_like:
                if (AppUtils.requireLogin(getActivity())) {
                    StatService.onEvent(getActivity(), "179", "pass");
                    presenter.likeThread(threadId, AccountManager.getInstance().getUid(), !contentBinding.bottomBarBinding.imageView1.isSelected());
                }
                break;
        }
    }

    @Override
    public void onRequestFailed(ApiException e, String api) {
        // Only failures of the thread view request change this screen; other APIs leave it to the
        // base class.
        super.onRequestFailed(e, api);
        if (!api.equals("/forum/thread/view") || adapter == null) {
            return;
        }
        // Clearing refreshing lets scroll paging run again after a failed load.
        refreshing = false;
        if (adapter.getItemCount() == 0) {
            contentBinding.titleBar.errorLayout.setVisibility(View.VISIBLE);
            contentBinding.emptyLayout.container.setVisibility(View.GONE);
            contentBinding.recyclerView.setVisibility(View.GONE);
            if (this.progressView != null) {
                this.progressView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set in setupViews; bindPostDetail uses it to update the title and read the isPostDetail and
     * hasVideo flags.
     */
    private PostDetailCommentActivity activity;
    /**
     * Created with the Looper of the thread that constructs the fragment; it runs the delayed task
     * that hides the tip.
     */
    private Handler handler = new Handler();
    /**
     * Made once and reused so that removeCallbacks can find the queued instance.
     */
    private Runnable hideTipTask;

    /**
     * 添加一个回复
     */
    protected void addReply(PostReplyModel model) {
        if (model == null) {
            return;
        }
        PostReplyModel.EchoBean echoBean = model.echo;
        // Keeping the new pid in postId lets the tip's view action reload the list at this reply.
        postId = echoBean.pid;
        contentBinding.replyCount.setVisibility(View.VISIBLE);
        // thread.replies is stored as text and must parse as an integer; for example "12" becomes
        // "13".
        thread.replies = Integer.parseInt(thread.replies) + 1 + "";
        if (activity != null) {
            activity.updateCommentTitle(thread.replies);
        }
        // Taken as a whole the condition comes down to pageNumber 0 with an adapter present, that
        // is, the last page is loaded, so the reply belongs at the end.
        if (pageNumber == 0 && adapter != null || (adapter != null && pageNumber == 0 && !TextUtils.isEmpty(userName) && userName.equals(echoBean.authorid))) {
            if (replyList == null) {
                replyList = new ArrayList<>();
            }
            showContent();
            contentBinding.emptyLayout.container.setVisibility(View.GONE);
            contentBinding.titleBar.errorLayout.setVisibility(View.GONE);
            contentBinding.recyclerView.setVisibility(View.VISIBLE);
            PostDetailModel.ReplylistBean replylistBean = new PostDetailModel.ReplylistBean(0, 0);
            replylistBean.authorid = echoBean.authorid;
            replylistBean.avatar = echoBean.avatar;
            replylistBean.message = echoBean.message;
            replylistBean.dateline = echoBean.dateline;
            replylistBean.iswarn = "0";
            replylistBean.isauthor = echoBean.isauthor;
            replylistBean.pid = echoBean.pid;
            replylistBean.groupname = echoBean.usergroup;
            replylistBean.authorname = echoBean.username;
            replylistBean.likenum = echoBean.likenum;
            replylistBean.liked = echoBean.liked;
            // With an empty list the result is [type-2 marker, new reply], numbered as floor 2.
            if (replyList.size() == 0) {
                replylistBean.floor = "2";
                replyList.add(replylistBean);
                PostDetailModel.ReplylistBean replyEmptyBean = new PostDetailModel.ReplylistBean(2, 0);
                replyList.add(0, replyEmptyBean);
                adapter.notifyDataSetChanged();
            } else if (replyList.size() == 1) {
                replylistBean.floor = "2";
                PostDetailModel.ReplylistBean replyEmptyBean = new PostDetailModel.ReplylistBean(2, 0);
                replyList.add(0, replyEmptyBean);
                replyList.add(1, replylistBean);
                adapter.notifyDataSetChanged();
            } else {
                // The row before the last row is the newest reply, so its floor plus one numbers
                // the new reply. Example: floors ending "7" then the end marker give "8". That
                // floor must be numeric.
                if (replyList.size() > 2 && !TextUtils.isEmpty(replyList.get(replyList.size() - 2).floor)) {
                    replylistBean.floor = "" + (Integer.parseInt(replyList.get(replyList.size() - 2).floor) + 1);
                } else {
                    replylistBean.floor = "" + (2);
                }
                // An empty floor on that row gives the new reply floor "0"; a list of exactly two
                // rows falls through to floor "2".
                if (replyList.size() > 2 && TextUtils.isEmpty(replyList.get(replyList.size() - 2).floor)) {
                    replylistBean.floor = "" + 0;
                }
                // The reply goes just before the last row. Example: 4 rows become 5, with the
                // reply at index 3, which is size minus 2 after the insert.
                replyList.add(replyList.size() - 1, replylistBean);
                adapter.notifyItemInserted(replyList.size() - 2);
            }
        }

        if (hideTipTask == null) {
            hideTipTask = new Runnable() {
                @Override
                public void run() {
                    // The postId reset happens only if the tip is still showing, so a tip that was
                    // already closed from its view action is left alone.
                    if (contentBinding.replyCount.getVisibility() == View.VISIBLE) {
                        contentBinding.replyCount.setVisibility(View.GONE);
                        postId = "0";
                    }
                }
            };
        }
        // Each reply removes earlier posts and queues the task again, so the tip hides 4 s after
        // the latest reply.
        handler.removeCallbacks(hideTipTask);
        handler.postDelayed(hideTipTask, 4000);
    }

    /**
     * 请求某一楼层的回复
     */
    public void requestFloor(int floor) {
        // Read and cleared by bindPostDetail once the floor's page arrives.
        targetFloor = floor;
        jumpPending = true;
        shouldReload = true;
        presenter.loadFloor(threadId, userName, 0, floor);
    }

    /**
     * Set by requestFloor and cleared at the end of every bind, so the floor search runs only for
     * the response to that request.
     */
    private boolean jumpPending;
    private int targetFloor;
    private TopSmoothScroller smoothScroller;
    /**
     * Cleared after the first bind; it limits onResume's load and the activity-flag actions to the
     * first time.
     */
    private boolean firstLoad = true;
    @Override
    public void onResponse(Object data, String api) {
        super.onResponse(data, api);
        if (api.equals("/forum/thread/view")) {
            // Storing the response in the field first means hotReplies and
            // postDetail.replysticklist name the same list after the bind.
            postDetail = (PostDetailModel) data;
            bindPostDetail(postDetail);
            // The comment buttons are updated only for the first view response after needsRefresh
            // is set.
            if (needsRefresh) {
                updateCommentButtons(hasPendingReply);
            }
            needsRefresh = false;
        } else if (api.equals("/forum/thread/replylike")) {
            // clickedPosition is used as the replyList index of the row acted on. likenum must be
            // numeric. The change is then copied to the row's hot or normal counterpart.
            PostDetailModel.ReplylistBean replyBean = replyList.get(clickedPosition);
            replyBean.liked = "1";
            replyBean.likenum = "" + (Integer.parseInt(replyBean.likenum) + 1);
            adapter.notifyItemChanged(clickedPosition);
            updateLikeState(1 == replyBean.mType ? true : false, replyBean.pid, clickedPosition, true);
        } else if (api.equals("/forum/thread/replyunlike")) {
            PostDetailModel.ReplylistBean replyBean = replyList.get(clickedPosition);
            replyBean.liked = "0";
            // Unliking subtracts one from a numeric likenum, for example "5" becomes "4", and the
            // twin row is then updated the same way.
            replyBean.likenum = "" + (Integer.parseInt(replyBean.likenum) - 1);
            adapter.notifyItemChanged(clickedPosition);
            updateLikeState(1 == replyBean.mType ? true : false, replyBean.pid, clickedPosition, false);
        } else if (api.equals("/forum/thread/close")) {
            hideCurrentReply();
        }
    }

    /**
     * Highest floor number from the last response; jumpToFloor rejects any larger target.
     */
    private int totalFloors;

    /**
     * Updates the thread header from a view response, then puts that response's page into
     * replyList and scrolls to any pending post or floor target.
     */
    private void bindPostDetail(PostDetailModel postDetail) {
        if (postDetail == null) {
            return;
        }

        // Hides the paging spinner, which also lets ScrollPagingListener request the next page.
        setLoadingVisible(false);
        //帖子详情
        if (postDetail.thread != null) {
            this.thread = postDetail.thread;

        }
        bindThreadInfo();
        //评论列表
        List<PostDetailModel.ReplylistBean> replyListModels = postDetail.replylist;
        hotReplies = postDetail.replysticklist;
        totalFloors = postDetail.totalfloor;
        // Uses this.thread, which keeps the previous thread when the response has none.
        activity.updateCommentTitle(thread.replies);
        //评论列表分页数据
        if (shouldReload) {
            firstLoadedPage = postDetail.curpage;
            pageNumber = postDetail.nextpage;
            replyList.clear();
            endReached = false;
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
        }
        // Pull-to-refresh loads the previous page, so only firstLoadedPage moves; a forward load only
        // advances pageNumber.
        if (refreshing) {
            firstLoadedPage = postDetail.curpage;
        } else {
            pageNumber = postDetail.nextpage;
        }
        shouldReload = false;
        // Page 1 always goes in at the front, so when a pull-down reaches page 1 it is prepended
        // like any earlier page.
        if (postDetail.curpage == 1) {//第一页
            if (!TextUtils.isEmpty(userName) && !"0".equals(userName)) {
                if (!CollectionUtils.isListEmpty(replyListModels)) {
                    PostDetailModel.ReplylistBean replyEmptyBean = new PostDetailModel.ReplylistBean(2, 0);
                    replyList.add(0, replyEmptyBean);
                    replyList.addAll(1, replyListModels);
                }
            } else {
                // Layout without a user name: [type-3 marker, hot rows, type-2 marker, replies].
                // Example: with 3 hot replies the hot rows take indices 1 to 3, the marker index
                // 4, and the replies start at 5.
                if (!CollectionUtils.isListEmpty(hotReplies)) {
                    PostDetailModel.ReplylistBean replyEmptyBean = new PostDetailModel.ReplylistBean(3, 0);
                    replyList.add(0, replyEmptyBean);
                    insertHotReplies();
                    // With hot replies but no ordinary replies, the list ends after the hot rows
                    // and has no type-2 marker.
                    if (!CollectionUtils.isListEmpty(replyListModels)) {
                        PostDetailModel.ReplylistBean replyBean = new PostDetailModel.ReplylistBean(2, 0);
                        replyList.add(hotReplies.size() + 1, replyBean);
                        replyList.addAll(hotReplies.size() + 2, replyListModels);
                    }
                } else {
                    if (!CollectionUtils.isListEmpty(replyListModels)) {
                        PostDetailModel.ReplylistBean replyEmptyBean = new PostDetailModel.ReplylistBean(2, 0);
                        replyList.add(0, replyEmptyBean);
                        replyList.addAll(1, replyListModels);
                    }
                }
            }
        } else {
            // Later pages go at the front while refreshing and at the end otherwise.
            if (!CollectionUtils.isListEmpty(replyListModels)) {
                if (refreshing) {
                    replyList.addAll(0, replyListModels);
                } else {
                    replyList.addAll(replyListModels);
                }
            }
        }


        // pageNumber 0 means no next page, so a type-4 end row is appended; endReached keeps it to
        // one until a reload clears the flag.
        if (pageNumber == 0 && !endReached) {
            PostDetailModel.ReplylistBean replyEmptyBean = new PostDetailModel.ReplylistBean(4, 0);
            replyList.add(replyEmptyBean);
            endReached = true;
        }

        refreshing = false;
        adapter.notifyDataSetChanged();

        // On the first bind only, the activity's flags can open the reply box for rpid or the
        // floor dialog.
        if (firstLoad) {
            if (activity.isPostDetail) {
                onReplyClicked(false, false, rpid, "");
            }
            if (activity.hasVideo) {
                showFloorDialog();
            }
        }
        // Finds the row whose pid matches postId and scrolls to it 300 ms after
        // notifyDataSetChanged has been called.
        if (!TextUtils.isEmpty(postId) && !"0".equals(postId) && !CollectionUtils.isListEmpty(replyList)) {
            for (int i = 0; i < replyList.size(); ++i) {
                PostDetailModel.ReplylistBean replyBean = replyList.get(i);
                if (!TextUtils.isEmpty(replyBean.pid) && postId.equals(replyBean.pid)) {
                    targetPosition = i;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            smoothScrollToTarget();
                        }
                    }, 300);
                    break;
                }
            }
        }
        // Resetting postId stops later binds from scrolling back to the same reply.
        postId = "0";

        if (jumpPending) {
            // Floors of 1 or less are not searched. Hot rows are skipped because they carry floor
            // numbers too, and the matching reply row should win over its hot copy.
            if (targetFloor > 1 && !CollectionUtils.isListEmpty(replyList)) {
                for (int i = 0; i < replyList.size(); ++i) {
                    PostDetailModel.ReplylistBean replyBean = replyList.get(i);
                    if (TextUtils.isEmpty(replyBean.floor) || replyBean.isHotComment) {
                        continue;
                    }
                    if (("" + targetFloor).equals(replyBean.floor)) {
                        targetPosition = i;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                smoothScrollToFloorTarget();
                            }
                        }, 300);
                        break;
                    }
                }
            }
            targetFloor = 0;
        }
        // An empty list shows the empty layout instead of the RecyclerView.
        if (CollectionUtils.isListEmpty(replyList)) {
            contentBinding.emptyLayout.container.setVisibility(View.VISIBLE);
            contentBinding.titleBar.errorLayout.setVisibility(View.GONE);
            contentBinding.recyclerView.setVisibility(View.GONE);
        }
        jumpPending = false;
        firstLoad = false;
    }

    /**
     * Row index for the next delayed scroll; each scroll method resets it to 0 after use.
     */
    private int targetPosition;
    private boolean hasPendingScroll;

    /**
     * Scrolls with TopSmoothScroller to targetPosition; the post-id search and the floor search
     * both post a call to it or to the floor version.
     */
    private void smoothScrollToTarget() {
        smoothScroller.setTargetPosition(targetPosition);
        layoutManager.startSmoothScroll(smoothScroller);
        targetPosition = 0;
    }

    private void smoothScrollToFloorTarget() {
        smoothScroller.setTargetPosition(targetPosition);
        layoutManager.startSmoothScroll(smoothScroller);
        targetPosition = 0;
    }

    /**
     * True once the end row is in the list, which stops a second end row from being added.
     */
    private boolean endReached;

    /**
     * The side bar container is the paging spinner, and ScrollPagingListener treats it being
     * visible as a load still in progress.
     */
    public void setLoadingVisible(boolean visible) {
        if (visible) {
            contentBinding.sideBarBinding.container.setVisibility(View.VISIBLE);
        } else {
            contentBinding.sideBarBinding.container.setVisibility(View.GONE);

        }
    }

    /**
     * Asks for the next page when a downward scroll shows the last row and no refresh or page load
     * is running.
     */
    private class ScrollPagingListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy < 0) {
                return;
            }
            if (refreshing) {

                return;
            }
            if (adapter == null) {
                return;
            }
            // pageNumber 0 or less means there is nothing more to load.
            if (pageNumber <= 0) {
                return;
            }
            if (contentBinding.sideBarBinding.container.getVisibility() == View.VISIBLE) {
                return;
            }
            int itemCount = adapter.getItemCount();
            if (itemCount <= 0) {
                return;
            }
            // The last visible index plus one equals the item count only when the final row is on
            // screen. Example: with 20 rows, index 19 visible gives 20.
            int visibleItem = layoutManager.findLastVisibleItemPosition() + 1;
            if (visibleItem == itemCount) {
                // Only pageNumber values above 1 are requested here; at 1 the spinner is just
                // hidden. The presenter must implement CommentPresenter for the cast.
                if (pageNumber > 1) {
                    ((CommentContract.CommentPresenter) presenter).loadMoreReplies(threadId, userName, pageNumber);
                    setLoadingVisible(true);
                } else {
                    setLoadingVisible(false);
                }
            }
        }
    }

    /**
     * After a like or unlike, gives the same reply's other row the same liked state and count, and
     * updates postDetail.replysticklist to match.
     */
    private void updateLikeState(boolean isHot, String pid, int position, boolean liked) {
        // A hot row was clicked: the reply row with mType 0 and the same pid gets the change, and
        // so does the replysticklist entry at position minus 1.
        if (isHot) {
            if (!CollectionUtils.isListEmpty(replyList)) {
                for (int i = 0; i < replyList.size(); i++) {
                    PostDetailModel.ReplylistBean replylistBean = replyList.get(i);
                    if (!TextUtils.isEmpty(replylistBean.pid) && pid.equals(replylistBean.pid) && replylistBean.mType == 0) {
                        replylistBean.liked = liked ? "1" : "0";
                        replylistBean.likenum = Integer.parseInt(replylistBean.likenum) + (liked ? 1 : -1) + "";
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
            // Hot rows sit at indices 1 to n after the marker at 0, so row 2 maps to
            // replysticklist entry 1.
            if (position > 0 && position - 1 < postDetail.replysticklist.size()) {
                postDetail.replysticklist.get(position - 1).liked = liked ? "1" : "0";
                postDetail.replysticklist.get(position - 1).likenum = Integer.parseInt(postDetail.replysticklist.get(position - 1).likenum) + (liked ? 1 : -1) + "";
            }
        } else {
            // A reply row was clicked: its hot copy can only be among the first hotReplies.size()
            // + 1 rows, and with no hot replies nothing is done.
            if (CollectionUtils.isListEmpty(hotReplies) ||
                    CollectionUtils.isListEmpty(replyList) || replyList.size() <= hotReplies.size() + 1) {
                return;
            }
            for (int i = 0; i < hotReplies.size() + 1; i++) {
                PostDetailModel.ReplylistBean replylistBean = replyList.get(i);
                if (!TextUtils.isEmpty(replylistBean.pid) && pid.equals(replylistBean.pid) && 1 == replylistBean.mType) {
                    PostDetailModel.ReplyHotListBean replyHotListBean = postDetail.replysticklist.get(replylistBean.mPrPosition);
                    replylistBean.liked = liked ? "1" : "0";
                    replyHotListBean.liked = liked ? "1" : "0";
                    // One assignment sets the new count on the hot row and on its replysticklist
                    // entry, using mPrPosition as that entry's index.
                    postDetail.replysticklist.get(replylistBean.mPrPosition).likenum = replylistBean.likenum = Integer.parseInt(replylistBean.likenum) + (liked ? 1 : -1) + "";
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * After one copy of a reply is hidden, hides its other copy with the same mirroring as
     * updateLikeState: for a reply row its message list is replaced by one ListBean, and for a hot
     * row its hotMessage and the matching replysticklist message are replaced.
     */
    private void hideReplyContent(boolean isHot, String pid) {
        if (isHot) {
            if (!CollectionUtils.isListEmpty(replyList)) {
                for (int i = 0; i < replyList.size(); i++) {
                    PostDetailModel.ReplylistBean replylistBean = replyList.get(i);
                    if (!TextUtils.isEmpty(replylistBean.pid) && pid.equals(replylistBean.pid) && replylistBean.mType == 0) {
                        List<MessageBean.ListBean> listBeans = replylistBean.message.list;
                        // A null list is replaced by a new one so the placeholder can still be
                        // added.
                        if (listBeans == null) {
                            listBeans = new ArrayList<>();
                            replylistBean.message.list = listBeans;
                        } else {
                            listBeans.clear();
                        }
                        listBeans.add(new MessageBean.ListBean("1", "内容被自动屏蔽"));
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } else {
            if (CollectionUtils.isListEmpty(hotReplies) ||
                    CollectionUtils.isListEmpty(replyList) || replyList.size() <= hotReplies.size() + 1) {
                return;
            }
            for (int i = 0; i < hotReplies.size() + 1; i++) {
                PostDetailModel.ReplylistBean replylistBean = replyList.get(i);
                if (!TextUtils.isEmpty(replylistBean.pid) && pid.equals(replylistBean.pid) && 1 == replylistBean.mType) {
                    replylistBean.hotMessage = "内容被自动屏蔽";
                    adapter.notifyItemChanged(i);
                    postDetail.replysticklist.get(replylistBean.mPrPosition).message = "内容被自动屏蔽";
                    break;
                }
            }
        }

    }

    /**
     * Taken from the last response's replysticklist; its size tells how many hot rows follow the
     * marker at index 0.
     */
    private List<PostDetailModel.ReplyHotListBean> hotReplies;

    /**
     * Hides the reply at clickedPosition and then its twin: a hot row changes its hotMessage and
     * replysticklist entry, a reply row changes its message list, and hideReplyContent handles the
     * other copy.
     */
    private void hideCurrentReply() {
        // 隐藏被举报的内容
        if (replyList.size() <= clickedPosition || adapter == null) {
            return;
        } else {
            PostDetailModel.ReplylistBean replyBean = replyList.get(clickedPosition);
            if (1 == replyBean.mType) {
                replyBean.hotMessage = "内容被自动屏蔽";
                postDetail.replysticklist.get(replyBean.mPrPosition).message = "内容被自动屏蔽";
                hideReplyContent(true, replyBean.pid);
            } else {

                List<MessageBean.ListBean> listBeans = replyBean.message.list;
                if (listBeans == null) {
                    listBeans = new ArrayList<>();
                    replyBean.message.list = listBeans;
                } else {
                    listBeans.clear();
                }
                listBeans.add(new MessageBean.ListBean("1", "内容被自动屏蔽"));
                hideReplyContent(false, replyBean.pid);
            }
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    /**
     * Turns each hot reply into a row of type 1 placed right after the type-3 marker at index 0,
     * with the hot list index given as the second constructor argument.
     */
    private void insertHotReplies() {
        for (int i = 0; i < hotReplies.size(); i++) {
            PostDetailModel.ReplyHotListBean hotListBean = hotReplies.get(i);
            PostDetailModel.ReplylistBean listBean = new PostDetailModel.ReplylistBean(1, i);
            listBean.authorid = hotListBean.authorid;
            listBean.authorname = hotListBean.author;
            listBean.avatar = hotListBean.avatar;
            listBean.dateline = hotListBean.dateline;
            listBean.hotMessage = hotListBean.message;
            listBean.pid = hotListBean.pid;
            // The hot reply's position becomes its floor, which is why the floor search skips rows
            // with isHotComment set.
            listBean.floor = hotListBean.position;
            listBean.groupname = hotListBean.grouptitle;
            listBean.liked = hotListBean.liked;
            listBean.isauthor = hotListBean.isauthor;
            listBean.likenum = hotListBean.likenum;
            listBean.isHotComment = true;
            replyList.add(i + 1, listBean);
        }
    }

    /**
     * Checks a floor from the dialog, then requests it or shows a toast, and always closes the
     * dialog. Example with 30 floors: 0 is rejected as invalid, 31 as missing, 1 as the main post,
     * and 12 is requested.
     */
    private void jumpToFloor(int floor) {
        if (floor > 0) {
            if (floor > totalFloors) {
                Toast.makeText(getActivity(), "楼层不存在", Toast.LENGTH_SHORT).show();
            } else if (floor == 1) {
                Toast.makeText(getActivity(), "不能跳主楼哦", Toast.LENGTH_SHORT).show();
            } else {
                requestFloor(floor);
            }
        } else {
            Toast.makeText(getActivity(), "请输入正确楼层", Toast.LENGTH_SHORT).show();
        }
        floorDialog.dismiss();
    }

    private void onFloorDialogDismissed(DialogInterface dialog) {
        // Closes the soft keyboard that the floor input may have opened.
        KeyboardUtils.hideKeyboard(getActivity());
    }

    private FloorJumpDialog floorDialog;

    /**
     * Makes the dialog once and sets its listeners again on every show; showIfHidden avoids
     * showing it twice.
     */
    private void showFloorDialog() {
        if (floorDialog == null) {
            floorDialog = new FloorJumpDialog(getActivity());
        }
        floorDialog.setListener((floor) -> jumpToFloor(floor));
        floorDialog.setOnDismissListener((dialog -> onFloorDialogDismissed(dialog)));
        floorDialog.showIfHidden();
    }

    @Override
    public void onRetry() {
        // Retry behaves like a pull-down, loading the page before the first one shown or page 1
        // again.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Pull-down fetches the page before firstLoadedPage and puts it on top. Example: a list
        // starting at page 3 loads page 2. On page 1 it does a full reload instead.
        refreshing = true;
        if (firstLoadedPage > 1) {
            presenter.loadReplies(threadId, userName, firstLoadedPage - 1, "");
        } else {
            shouldReload = true;
            presenter.loadReplies(threadId, userName, 1, "");
        }
    }
}
