/*
 * Base fragment for a thread detail screen. It reads the thread and post ids from its arguments
 * and binds the bottom, like and share bars to itself as click handler. It routes reply, report,
 * delete, tag, share and link actions to other activities or to the CommentPresenter. Results
 * return two ways: onActivityResult dispatches by request code to abstract hooks that subclasses
 * implement, and onReceive updates favorite and praise state in place before calling
 * refreshPostDetail. The isPost flag, read once from the arguments, splits behavior between the
 * comment screen and fast reply or in-place reloads. isDeyiUser, isModerator and forumId keep
 * their defaults until bindThreadInfo reads them from thread, and later menu, share and reply
 * calls depend on them.
 */
package com.mivara.client.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.baidu.mobstat.StatService;
import com.mivara.client.R;
import com.mivara.client.base.BaseProgressFragment;
import com.mivara.client.callback.sms.BaseLoginListener;
import com.mivara.client.callback.sms.LoginListener;
import com.mivara.client.databinding.PostDetailFragmentBinding;
import com.mivara.client.dialog.AvatarChooseDialog;
import com.mivara.client.dialog.PermissionDialog;
import com.mivara.client.dialog.ShareDialog;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.PostDetailModel;
import com.mivara.client.model.PostReplyModel;
import com.mivara.client.model.TagAndTopicBean;
import com.mivara.client.post.listener.CommentPresenter;
import com.mivara.client.post.listener.ShareMvpView;
import com.mivara.client.post.listener.ShareView;
import com.mivara.client.ui.activity.CreateTagTopicActivity;
import com.mivara.client.ui.activity.FastReplyActivity;
import com.mivara.client.ui.activity.PersonalActivity;
import com.mivara.client.ui.activity.PostDetailCommentActivity;
import com.mivara.client.ui.activity.PostRecommendActivity;
import com.mivara.client.ui.activity.ReportActivity;
import com.mivara.client.ui.activity.ScreenShotActivity;
import com.mivara.client.ui.widget.AppConstants;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.ui.widget.SharePopup;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.DialogUtil;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.IntentUtils;
import com.mivara.client.utils.PrefUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply setupViews and four result hooks: refreshPostDetail, addReply,
 * onReportSubmitted and onReportDone. The fragment is its own presenter view, login listener and
 * share handler, which is why createPresenter passes this for both presenter arguments.
 */
public abstract class BasePostDeatailFragment extends BaseProgressFragment<PostDetailFragmentBinding, CommentPresenter.Presenter> implements CommentPresenter.CommentView, View.OnClickListener, BaseLoginListener, LoginListener, ShareMvpView, ShareView {


    /**
     * Created by initSharePopup during loadArguments and released in onDestroy. Its screenshot
     * callback goes through openShareScreenshot.
     */
    private SharePopup sharePopup;

    /**
     * Thread header data. editTagTopic, deleteOrManagePost, showShareDialog, onMoreClick and
     * openShareScreenshot skip their thread work while it is null.
     */
    public PostDetailModel.ThreadBean thread;

    protected String threadId;
    /**
     * Starts from PARAM_PID and is replaced in thread mode when openUrl follows a link to another
     * post of the same thread.
     */
    protected String postId;

    /**
     * Read from the "rpid" argument only outside post mode. openUrl uses a local variable of the
     * same name.
     */
    protected String rpid;

    protected int position;
    /**
     * Row of the last more, avatar or like tap. It is stored before the menu opens or the like
     * request starts.
     */
    protected int clickedPosition;
    /**
     * The reply page to load next; the server's nextpage, 0 when there is none.
     */
    protected int pageNumber = 1;
    /**
     * Read once from "is_post" and defaults to false. In post mode replies open the comment screen
     * and page errors show a closing dialog. Otherwise replies use fast reply, and author
     * filtering reloads comments in place.
     */
    protected boolean isPost;
    /**
     * Author filter passed to loadComments and to the post menu. "0" means no filter, and
     * filterByAuthor writes "0" back when onlyAuthor is false. Outside post mode loadArguments
     * overwrites it from "name", which is null if the bundle lacks that key.
     */
    protected String userName = "0";
    /**
     * post-详情
     */
    public PostDetailModel postDetail;
    /**
     * Vertical manager built in initView. openUrl scrolls it to the top when a link points at the
     * thread's own post.
     */
    protected LinearLayoutManager layoutManager;

    /**
     * 是否是得意号获取得意币得文章
     */
    protected boolean isDeyiUser;
    /**
     * 是否是得意平台编辑
     */
    protected boolean isModerator;

    /**
     * Set to true only by markReloadDue.
     */
    protected boolean shouldReload;
    /**
     * Starts true and is set true again before each reload in filterByAuthor and openUrl.
     */
    protected boolean needsRefresh = true;
    /**
     * Holds the last onlyAuthor value from filterByAuthor. hasPendingReply below is set true on
     * every such call outside post mode.
     */
    public boolean isReplyPending;
    public boolean hasPendingReply;
    /**
     * Built on the first showShareDialog call from that call's thread title, text and urls, then
     * reused. Later calls therefore keep the first values and only re-apply the setters.
     */
    protected ShareDialog shareDialog;
    protected String postMzUrl;
    /**
     * Copied from thread.fid in bindThreadInfo. Fast reply in onReplyClicked does nothing while it
     * is null.
     */
    protected String forumId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_detail;
    }

    /**
     * Assumes getArguments() is non-null. The keys read depend on is_post: post mode takes only
     * the share url, while thread mode takes rpid, name and a prefilled PostDetailModel stored as
     * a Serializable under "picture_data". It ends by creating the share popup.
     */
    private void loadArguments() {
        Bundle bundle = getArguments();
        threadId = bundle.getString("PARAM_TID");
        postId = bundle.getString("PARAM_PID");
        isPost = bundle.getBoolean("is_post", false);
        if (isPost) {
            postMzUrl = bundle.getString("POST_MZ_URL");
        } else {
            rpid = bundle.getString("rpid");
            userName = bundle.getString("name");
            postDetail = (PostDetailModel) bundle.getSerializable("picture_data");
        }
        initSharePopup();
    }

    protected abstract void setupViews();

    @Override
    protected void initView() {
        // Arguments are read before setupViews so the subclass sees threadId, isPost and the
        // prefilled model.
        loadArguments();
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        String logoDetail = PrefUtils.getShareIcon(getActivity());
        // The saved share icon replaces the bottom bar image only when one is stored. Otherwise
        // the layout's image stays.
        if (!TextUtils.isEmpty(logoDetail)) {
            ImageLoader2.loadImage(contentBinding.bottomBarBinding.imageView3, logoDetail);
        }
        setupViews();
        // All four bindings route their clicks to this fragment.
        contentBinding.setClickListener(this);
        contentBinding.likeBarBinding.setClickHandler(this);
        contentBinding.shareBarBinding.setClickHandler(this);
        contentBinding.bottomBarBinding.setClickListener(this);
    }


    public void initSharePopup() {
        sharePopup = SharePopup.create(getActivity());
        sharePopup.prepare();
        sharePopup.setOnScreenshotListener(url -> openScreenshot(url));
    }

    private void openScreenshot(String url) {
        openShareScreenshot(url);
    }


    protected void startComment(Context context, String pid, String tid, String sourceId, String name, boolean isPost, boolean containsVideo) {
        // Reset to false before launching. The fast reply result sets it true, and the result for
        // request code 25 passes its current value to refreshPostDetail as isCancle.
        AppConstants.IS_REGISTER_FLOW = false;
        // Request code 25 is handled in onActivityResult. The current postDetail travels with the
        // intent.
        startActivityForResult(PostDetailCommentActivity.newIntent(context, pid, tid, sourceId, name, isPost, containsVideo, postDetail), 25);
        // The transition override has to follow the start call so it applies to this launch.
        playSlideInAnimation();
    }

    protected void updateCommentButtons(boolean showAll) {
        // true shows the all-comments background and hides avatar and title. false shows the host
        // background and both views.
        if (showAll) {
            contentBinding.authorName.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.post_comment_all));
            contentBinding.avatar.setVisibility(View.GONE);
            contentBinding.titleText.setVisibility(View.GONE);
        } else {
            contentBinding.authorName.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.post_comment_host));
            contentBinding.avatar.setVisibility(View.VISIBLE);
            contentBinding.titleText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onMoreClick(int position) {
        clickedPosition = position;
        if (thread != null) {
            // Opens the menu for the thread author, with both isPost and isHost true.
            replyTo(thread.authorid, thread.pid, true, true);
        }
    }

    @Override
    public void reportThread(String pid) {
        // The report screen opens only when requireLogin returns true. Its type is "1";
        // onReportClick passes "0" and the manage screen "2".
        if (AppUtils.requireLogin(getActivity())) {
            startActivityForResult(ReportActivity.newIntent(getActivity(), threadId, pid, "1"), Constant.REQUEST_CODE_WARNING);
        }
    }

    @Override
    public void onReplyRowClick(String pid, String authorName) {
        if (AppUtils.requireLogin(getActivity())) {
            if (AppUtils.ensureMobileBound(getActivity())) {
                if (isPost) {
                    // The pid is passed as the source id in post mode and as the reply target
                    // otherwise.
                    startComment(getActivity(), "0", threadId, pid, "0", true, false);
                } else {
                    // Passing false for isPost sends onReplyClicked down the fast reply branch.
                    onReplyClicked(false, false, pid, authorName);
                }
            }
        }
    }

    @Override
    public void onReplyAvatarClick(String authorId, String pid, int position, boolean isHost) {
        clickedPosition = position;
        replyTo(authorId, pid, false, isHost);
    }

    @Override
    public void editTagTopic() {
        List<TagAndTopicBean> topics = new ArrayList<>();
        // The topic comes first, and only when topicid is non-empty, not "0" and topicname is
        // non-empty. Each tag follows with id "-1". For example, topicid "12", topicname "Travel"
        // and tags [a, b] give (12, Travel), (-1, a), (-1, b). With a null thread the list is
        // empty, but the screen still opens.
        if (null != thread) {
            if (!TextUtils.isEmpty(thread.topicid) && !"0".equals(thread.topicid) && !TextUtils.isEmpty(thread.topicname)) {
                topics.add(new TagAndTopicBean(thread.topicid, thread.topicname));
            }
            if (!CollectionUtils.isListEmpty(thread.tags)) {
                for (String tag : thread.tags) {
                    topics.add(new TagAndTopicBean("-1", tag));
                }
            }
        }
        startActivityForResult(CreateTagTopicActivity.newIntent(getActivity(), topics, threadId), Constant.REQUEST_CODE_TOPIC_AND_TAG);
    }

    @Override
    public void deleteOrManagePost(String pid) {
        if (null != thread) {
            // Only the exact value "1" opens the manage screen here, with request code 16.
            // bindThreadInfo instead treats any value other than "0" as moderator. Every other
            // value shows the delete confirmation after the login check.
            if (!TextUtils.isEmpty(thread.ismoderator) && "1".equals(thread.ismoderator)) {
                startActivityForResult(ReportActivity.newManageIntent(getActivity(), threadId, pid, "2",
                        1), 16);
            } else {
                if (AppUtils.requireLogin(getActivity())) {
                    DialogUtil.createConfirmDialog(getActivity(), "提示", "确定删除吗？", (dialog, which) -> confirmDelete(pid, dialog, which)).show();
                }
            }
        }
    }

    private void confirmDelete(String pid, DialogInterface dialog, int which) {
        // Calls closeThread with the chosen pid and the flag 1. The dialog arguments are not read.
        presenter.closeThread(threadId, pid, 1);
    }

    @Override
    public void showPageErrorDialog(String message) {
        showConfirmDialog(message);
    }

    @Override
    public void onReplyLikeClick(String pid, int position, boolean liked) {
        this.clickedPosition = position;
        // The presenter's flag is the inverse of liked.
        presenter.likeReply(pid, !liked);
    }

    @Override
    public void stopRefresh() {
        contentBinding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onStateChanged(boolean expanded) {

    }

    @Override
    public void onReportClick(String pid) {
        if (AppUtils.requireLogin(getActivity())) {
            if (AppUtils.ensureMobileBound(getActivity())) {
                startActivity(ReportActivity.newIntent(getActivity(), threadId, pid, "0"));
            }
        }
    }

    @Override
    public void onUserClick(String username) {
        if (isDeyiUser) {
            // The event id depends on isDeyiUser; both events carry the label "pass".
            StatService.onEvent(getActivity(), "204", "pass");
        } else {
            StatService.onEvent(getActivity(), "181", "pass");
        }
        Intent intent = PersonalActivity.newIntent(getActivity(), username);
        startActivity(intent);
    }

    @Override
    public void openOriginalPage(String url) {
        Intent intent = new Intent();
        // An explicit VIEW intent with component and selector cleared, so the system resolves a
        // handler from the uri alone. Request code -1 asks for no result.
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        intent.setComponent(null);
        intent.setSelector(null);
        getActivity().startActivityIfNeeded(intent, -1);
    }

    @Override
    public void openLinkWithPermission(final String url) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // requestEach emits one Permission per requested permission, and only READ_PHONE_STATE is
        // matched. If granted, the url opens in ACTION_VIEW. If denied while
        // shouldShowRequestPermissionRationale is false, PermissionDialog is shown. Any other
        // denial does nothing.
        rxPermissions
                .requestEach(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.name.equalsIgnoreCase(Manifest.permission.READ_PHONE_STATE)) {
                            if (permission.granted) {
                                Intent intentWebBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                getActivity().startActivity(intentWebBrowser);
                            } else if (!permission.shouldShowRequestPermissionRationale) {
                                new PermissionDialog(getActivity(), true).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void filterByAuthor(boolean onlyAuthor, String authorId) {
        if (isPost) {
            // In post mode the author id goes into startComment's name slot, with sourceId "0" and
            // isPost false.
            startComment(getActivity(), "0", threadId, "0", authorId, false, false);
        } else {
            // Outside post mode this marks a pending reply and reloads page 1 of the comments. The
            // name filter is reset to "0" when onlyAuthor is false.
            isReplyPending = onlyAuthor;
            hasPendingReply = true;
            needsRefresh = true;
            if (!onlyAuthor) {
                userName = "0";
            } else {
                userName = authorId;
            }
            // Comments always reload from page 1 with the new filter.
            presenter.loadComments(threadId, userName, 1);
        }
    }

    @Override
    public void onLoginSuccess(String id, String token, String wzId, String imUserId) {
        // Login outcomes map to action codes: success "2", cancel "0" and failure "1". Failure
        // also reports threadId through sendThreadAction and sets IS_UPLOADING.
        presenter.sendAction(id, token, wzId, imUserId, "2");
    }

    @Override
    public void onLoginCancel(String id, String token, String wzId, String imUserId) {
        presenter.sendAction(id, token, wzId, imUserId, "0");
    }

    @Override
    public void onLoginFailure(String id, String token, String wzId, String imUserId) {
        presenter.sendThreadAction(id, token, wzId, imUserId, "1", threadId);
        AppConstants.IS_UPLOADING = true;
    }

    /**
     * Results other than RESULT_OK are ignored. Each request code matches one launcher: 25 from
     * startComment, 2 from the fast reply in onReplyClicked, 5 from editTagTopic, 16 from the
     * manage screen in deleteOrManagePost and 272 from reportThread.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 25:
                // A missing result intent ends handling quietly. The same applies to code 2 below.
                if (data == null) {
                    return;
                }
                PostDetailModel model = (PostDetailModel) data.getSerializableExtra("reply_data");
                refreshPostDetail(model, false, AppConstants.IS_REGISTER_FLOW);
                break;
            case 2:
                if (data == null) {
                    return;
                }
                // Set before addReply so that the next comment screen result passes true as
                // isCancle.
                AppConstants.IS_REGISTER_FLOW = true;
                PostReplyModel reply = (PostReplyModel) data.getSerializableExtra("reply_data");
                addReply(reply);
                break;
            case Constant.REQUEST_CODE_TOPIC_AND_TAG:
                // Tag results are dropped while thread is null. Otherwise topic id, topic name and
                // tag list overwrite thread's fields, and the model is refreshed with isTopic
                // true.
                if (thread == null) {
                    return;
                }
                thread.topicid = (data.getStringExtra("topicId"));
                thread.topicname = (data.getStringExtra("darf_data"));
                thread.tags = ((List<String>) data.getSerializableExtra("topic_tag_data"));
                refreshPostDetail(postDetail, true, false);
                break;
            case 16:
                onReportDone();
                break;
            case Constant.REQUEST_CODE_WARNING:
                onReportSubmitted();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is released only if initSharePopup ran. The saved fast reply draft is cleared
        // by writing an empty string.
        if (sharePopup != null) {
            sharePopup.release();
        }
        PrefUtils.setFastReplyContent(getActivity(), "");
    }

    protected void onReplyClicked(boolean isPost, boolean containsVideo, String pid, String name) {
        // This parameter shadows the field, so callers choose the branch. In post mode, login and
        // mobile binding are checked only for video posts. In thread mode both checks must pass
        // and forumId must be set before fast reply starts with request code 2.
        if (isPost) {
            if (containsVideo) {
                if (AppUtils.requireLogin(getActivity())) {
                    if (AppUtils.ensureMobileBound(getActivity())) {
                        startComment(getActivity(), "0", threadId, "0", "0", containsVideo, false);
                    }
                }
            } else {
                startComment(getActivity(), "0", threadId, "0", "0", containsVideo, false);
            }
        } else {
            if (AppUtils.requireLogin(getActivity()) && AppUtils.ensureMobileBound(getActivity())) {
                if (forumId != null) {
                    startActivityForResult(FastReplyActivity.newIntent(
                            getActivity(), true,
                            threadId, forumId,
                            pid, name), 2);
                }
            }
        }
    }

    protected void replyTo(String authorId, String pid, boolean isPost, boolean isHost) {
        // The menu type follows from the moderator flag and whether both the screen and the tap
        // are in post mode. Moderators get 1 or 2; others get 0 or 3. For example, a moderator on
        // a post-mode screen tapping a reply avatar (isPost false) gets 2.
        if (isModerator) {
            showPostMenu(this.isPost && isPost ? 1 : 2, authorId, pid, isHost);
        } else {
            showPostMenu(this.isPost && isPost ? 0 : 3, authorId, pid, isHost);
        }
    }

    abstract protected void refreshPostDetail(PostDetailModel model, boolean isTopic, boolean isCancle);

    abstract protected void addReply(PostReplyModel reply);

    abstract protected void onReportSubmitted();

    abstract protected void onReportDone();

    public void showPostMenu(int menuType, String authorId, String pid, boolean isHost) {
        // updateVisibility receives isHost before the dialog is shown.
        AvatarChooseDialog dialog = new AvatarChooseDialog(getActivity(), this, authorId, userName, menuType, pid);
        dialog.updateVisibility(isHost);
        dialog.show();
    }

    public void showShareDialog() {
        if (thread != null) {
            // The share text formats post_detail_share with the thread author and title. The
            // dialog's last argument is "2" for a deyi user and "1" otherwise.
            String text = getResources().getString(R.string.post_detail_share, thread.author, thread.title);
            if (shareDialog == null) {
                shareDialog = new ShareDialog(getActivity(), thread.title, text, thread.shareurl, thread.shareimage, thread.author, forumId, isDeyiUser ? "2" : "1");
            }
            shareDialog.setWantsWidgetFlag(true);
            shareDialog.setShowTopics(isModerator);
            shareDialog.setPostLookVisible(false);
            shareDialog.setShareHandler(this);
            shareDialog.setPageHandler(this);
            shareDialog.show();
        }
    }


    /**
     * 截图分享
     */
    public void openShareScreenshot(String url) {
        // Nothing opens when the url is empty or thread is null.
        if (!TextUtils.isEmpty(url) && thread != null) {
            startActivity(ScreenShotActivity.newIntent(getActivity(), url, thread.shareurl, thread.title));
        }
    }

    @Override
    public void showConfirmDialog(String content) {
        // Shown only in post mode; confirm and cancel both finish the activity. In thread mode the
        // message is not shown.
        if (isPost) {
            DialogUtil.createDialogWithCancel(getActivity(), "提示", content,
                    (dialog, which) -> onFinishConfirm(dialog, which),
                    (dialog, which) -> onFinishCancel(dialog, which)).show();
        }
    }

    private void onFinishConfirm(DialogInterface dialog, int which) {
        getActivity().finish();
    }

    private void onFinishCancel(DialogInterface dialog, int which) {
        getActivity().finish();
    }

    /**
     * The avatar in the thread header opens the host's menu, as onMoreClick does.
     */
    @Override
    public void onHeaderAvatarClick(int position) {
        onMoreClick(position);
    }

    /**
     * A link tapped in a reply or an app link from the header web view.
     */
    @Override
    public void onLinkClick(String url) {
        openUrl(url);
    }

    /**
     * mailto:, geo: and tel: links from the header web view.
     */
    @Override
    public void openSystemLink(String url) {
        openLinkWithPermission(url);
    }

    /**
     * The user menu's profile entry.
     */
    @Override
    public void openUserProfile(String uid) {
        onUserClick(uid);
    }

    /**
     * The user menu's report entry.
     */
    @Override
    public void openReport(String pid) {
        onReportClick(pid);
    }

    /**
     * The user menu's warning entry.
     */
    @Override
    public void openWarning(String pid) {
        reportThread(pid);
    }

    @Override
    public void onFinish() {
        // Opens recommendations for this thread using thread.fid.
        startActivity(PostRecommendActivity.newIntent(getActivity(), threadId, thread.fid));
    }

    protected void bindThreadInfo() {
        // Clears the refreshing, error and empty states before showing the list, whether or not
        // thread is set.
        contentBinding.refreshLayout.setRefreshing(false);
        contentBinding.titleBar.errorLayout.setVisibility(View.GONE);
        contentBinding.emptyLayout.container.setVisibility(View.GONE);
        contentBinding.recyclerView.setVisibility(View.VISIBLE);
        showContent();
        if (null != thread) {
            // "0" means false, and any other value, including null, counts as true. For example, a
            // null deyihao makes isDeyiUser true.
            isDeyiUser = !"0".equals(thread.deyihao);
            isModerator = !"0".equals(thread.ismoderator);
            forumId = thread.fid;
            contentBinding.bottomBarBinding.imageView2.setSelected(!"0".equals(thread.isfavorited));
            contentBinding.bottomBarBinding.imageView1.setSelected(!"0".equals(thread.ispraised));
            // A reply count of "0" hides the badge. Any other value is shown as the raw string.
            if ("0".equals(thread.replies)) {
                contentBinding.bottomBarBinding.brandTextView2.setVisibility(View.GONE);
            } else {
                contentBinding.bottomBarBinding.brandTextView2.setVisibility(View.VISIBLE);
                contentBinding.bottomBarBinding.brandTextView2.setText(thread.replies);
            }
        }
    }

    protected void playSlideInAnimation() {
        getActivity().overridePendingTransition(R.anim.slide_in_bottom_from, R.anim.slide_right_in);
    }

    @Override
    public void openUrl(String url) {
        Uri uri = Uri.parse(url);
        String query = uri.getQuery();
        String rpid = uri.getQueryParameter("pid");
        String tid = uri.getQueryParameter("tid");
        // Only links whose query contains "postDetail" and that carry non-empty pid and tid are
        // handled in place. All other links go to IntentUtils.openUrl.
        if (!TextUtils.isEmpty(query) && query != null && query.contains("postDetail") && !TextUtils.isEmpty(rpid) && !TextUtils.isEmpty(tid)) {
            if (threadId.equals(tid)) {
                // For the same thread in post mode, another pid opens the comment screen and the
                // thread's own pid scrolls to the top. In thread mode, another pid becomes postId
                // and reloads the detail. For example, tid=5&pid=9 while viewing thread 5, post 7
                // reloads with post 9; the same pid does nothing.
                if (isPost) {
                    if (!rpid.equals(thread.pid)) {
                        startComment(getActivity(), rpid, threadId, "", "", false, false);
                    } else {
                        layoutManager.smoothScrollToPosition(contentBinding.recyclerView, null, 0);
                    }
                } else {
                    if (!rpid.equals(thread.pid)) {
                        needsRefresh = true;
                        this.postId = rpid;
                        presenter.loadPostDetail(threadId, "", 0, rpid);
                    }
                }
            } else {
                IntentUtils.openUrl(getActivity(), url);
            }
        } else {
            IntentUtils.openUrl(getActivity(), url);
        }
    }

    @Override
    public void markReloadDue() {
        shouldReload = true;
    }

    @Override
    public void onMessage(String url) {
        if (isDeyiUser) {
            StatService.onEvent(getActivity(), "196", "pass");
        } else {
            StatService.onEvent(getActivity(), "193", "pass");
        }
        openShareScreenshot(url);
    }

    @Override
    public void onReceive(Object response, String targetUrl) {
        // The super handler runs first. Favorite responses only toggle the star and isfavorited,
        // without a refresh.
        super.onReceive(response, targetUrl);
        if (targetUrl.equals("/subscribe/favorite/addthread")) {
            contentBinding.bottomBarBinding.imageView2.setSelected(true);
            postDetail.thread.isfavorited = "1";
        } else if (targetUrl.equals("/subscribe/favorite/cancelthread")) {
            contentBinding.bottomBarBinding.imageView2.setSelected(false);
            postDetail.thread.isfavorited = "0";
        } else if (targetUrl.equals("/forum/thread/praise")) {
            contentBinding.bottomBarBinding.imageView1.setSelected(true);
            postDetail.thread.ispraised = "1";
            List<String> praisesList = thread.praiselist;
            // When CollectionUtils reports the list empty, a new ArrayList is used, so the add
            // below does not depend on praiselist being non-null.
            if (CollectionUtils.isListEmpty(praisesList)) {
                praisesList = new ArrayList<>();
            }
            // The current username goes to the front. praisecnt then rises by one, with an empty
            // count read as 0; for example, "4" becomes "5". A non-numeric count makes
            // Integer.parseInt throw NumberFormatException.
            praisesList.add(0, AccountManager.getInstance().getUsername());
            thread.praiselist = praisesList;
            thread.praisecnt = (TextUtils.isEmpty(thread.praisecnt) ? "1" : "" + (Integer.parseInt(thread.praisecnt) + 1));
            refreshPostDetail(postDetail, false, false);
        } else if (targetUrl.equals("/forum/thread/cpraise")) {
            contentBinding.bottomBarBinding.imageView1.setSelected(false);
            postDetail.thread.ispraised = "0";
            List<String> praisesList = thread.praiselist;
            if (CollectionUtils.isListEmpty(praisesList)) {
                praisesList = new ArrayList<>();
            }
            // Only the first entry equal to the current username is removed. The loop stops right
            // after the removal, so the index shift does not matter.
            for (int i = 0; i < praisesList.size(); i++) {
                if (AccountManager.getInstance().getUsername().equals(praisesList.get(i))) {
                    praisesList.remove(i);
                    break;
                }
            }
            thread.praiselist = praisesList;
            // An empty count becomes "0"; otherwise it drops by one, for example "5" to "4".
            thread.praisecnt = (TextUtils.isEmpty(thread.praisecnt) ? "0" : "" + (Integer.parseInt(thread.praisecnt) - 1));
            refreshPostDetail(postDetail, false, false);
        }
    }

    @Override
    protected CommentPresenter.Presenter createPresenter() {
        // Presenter is an inner class, so it needs an enclosing instance, and a fresh
        // CommentPresenter supplies it.
        return new CommentPresenter().new Presenter(this, this);
    }
}
