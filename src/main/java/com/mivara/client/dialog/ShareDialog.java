/*
 * Presents a bottom sheet for sharing a post or page and for page actions. The constructor builds
 * shareTitle from the title, content and author according to share type "1" to "4", and picks
 * which bottom-bar items show. A click can share through the QQ helpers, forward a WeChat, Moments
 * or Weibo share to shareHandler, forward a page action to pageHandler, copy the link, or start a
 * post. After every click, one statistics event is sent with the area code chosen by the branch,
 * and the dialog dismisses. Owners configure the dialog through the setters after construction and
 * before showing it.
 */
package com.mivara.client.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.CheckModel;
import com.mivara.client.model.DraftBean;
import com.mivara.client.model.Jumpto;
import com.mivara.client.ui.activity.FastPostActivity;
import com.mivara.client.ui.activity.JoinFunActivity;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.ui.activity.ReminderSubscritionActivity;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.ui.widget.AppConstants;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.QqAuthListener;
import com.mivara.client.utils.ShareUtils;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.callback.sms.BaseLoginListener;
import com.mivara.client.callback.sms.LoginListener;

import java.util.ArrayList;

public class ShareDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Notified after each QQ, Qzone, WeChat, Moments or Weibo share, and after an in-site share by
     * a signed-in user.
     */
    private ShareActionListener shareCallback;

    private TextView postLookText;

    /**
     * Sized from the cached ad's aspect ratio in loadShareAd.
     */
    private ImageView adImage;

    private Activity activity;

    private String threadId;
    private String shareType;
    private String authorName;

    private LinearLayout topLayout;

    private String shareTitle;
    private String shareContent;
    private String shareLink;
    private String shareImage;

    /**
     * Sent to pageHandler.onStateChanged on a post-look click. It also sets that button's label.
     */
    private boolean onlyLandlord;
    private QqAuthListener shareUtil = new QqAuthListener();

    /**
     * Appended to the title for share types 1 and 2 and for the default type.
     */
    private String brandName = "乐享城事";

    /**
     * Ad target read from the cache. While it is null, an ad tap only logs and dismisses.
     */
    private Jumpto jumpTarget;

    private LoginListener pageHandler;

    private BaseLoginListener shareHandler;

    private boolean showTopics;

    /**
     * When true, QQ, Qzone and in-site shares set the global AppConstants.IS_UPLOADING.
     */
    private boolean wantsWidgetFlag;

    private View tjView, topicView;

    public ShareDialog(Activity activity, String title, String content, String link, String image,
                       String customName, String targetId, String from) {
        super(activity);
        this.activity = activity;

        // The raw content is stored before truncation, so shareContent keeps its full length. Only
        // the composed title uses the 50-character cut.
        shareTitle = title;
        shareContent = content;
        shareLink = link;
        shareImage = image;
        authorName = customName;
        threadId = targetId;
        shareType = from;

        // Truncation touches only the local parameters. For example, a 70-character title
        // contributes its first 50 characters to shareTitle.
        if (!TextUtils.isEmpty(title) && title.length() > 50) {
            title = title.substring(0, 50);
        }

        if (!TextUtils.isEmpty(content) && content.length() > 50) {
            content = content.substring(0, 50);
        }

        // Title templates by type: 1 and the default append brandName; 2 puts the author and a
        // fixed phrase before the title; 3 joins author and content; 4 puts the bracketed title
        // after the author. For example, type 4 with author "Ann" and title "Trip" gives
        // "Ann【Trip】".
        if ("1".equals(from)) {
            shareTitle = title + brandName;
        } else if ("2".equals(from)) {
            shareTitle = customName + "新发表了" + title + brandName;
        } else if ("3".equals(from)) {
            shareTitle = authorName + content;
        } else if ("4".equals(from)) {
            shareTitle = authorName + "【" + title + "】";
        } else {
            shareTitle = title + brandName;
        }
        // contentView already exists here because the super constructor inflated it.
        updateBottomBar();
    }

    private void loadShareAd() {
        try {
            // Any exception in this block, such as a non-numeric width or height, is caught below
            // and leaves the inflated layout unchanged.
            CheckModel.ShareBean shareBean = (CheckModel.ShareBean) FileUtils.readObjectFromCache("shared_name");
            if (shareBean != null) {
                jumpTarget = shareBean.jumpto;
                String imageUrl = shareBean.img;
                int oW = Integer.parseInt(shareBean.width);
                int oH = Integer.parseInt(shareBean.height);

                //广告图按原始宽高比缩放
                int paddingSize = DensityUtils.dip2px(activity, 30.0f);
                // Worked example: on a 1080px screen, 30dp padding at density 3 is 90px, so sW =
                // 900. A 600x200 ad then scales by 1.5 to sH = 300.
                int sW = DeyiApplication.screenWidth - paddingSize * 2;
                float scale = (float) sW / oW;
                int sH = (int) (oH * scale);

                ImageLoader2.loadImage(adImage, imageUrl);
                FrameLayout.LayoutParams adImageParm = new FrameLayout.LayoutParams(sW, sH);
                adImageParm.setMargins(paddingSize, 0, paddingSize, 0);
                adImage.setLayoutParams(adImageParm);

                // The top layout starts 15dp above the ad's bottom edge, so the two overlap. With
                // sH 300 at density 3, topY is 300 - 45 = 255px.
                int topY = sH - DensityUtils.dip2px(activity, 15.0f);
                FrameLayout.LayoutParams topParm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                topParm.setMargins(0, topY, 0, 0);
                topLayout.setLayoutParams(topParm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateBottomBar() {
        // Types 1 to 4 show the bottom bar; any other type hides it.
        if ("1".equals(shareType) || "2".equals(shareType) ||"3".equals(shareType)
                ||"4".equals(shareType)) {
            contentView.findViewById(R.id.hs_bottom).setVisibility(View.VISIBLE);
            if ("3".equals(shareType) ||"4".equals(shareType)) {//类型3、4只保留底栏第二项
                LinearLayout llBottem = (LinearLayout) contentView.findViewById(R.id.ll_share_bottem);
                // Index 1 is kept by position, so reordering the layout's children changes which
                // item survives.
                for (int i = 0; i < llBottem.getChildCount(); i++) {
                    if(i == 1){
                        llBottem.getChildAt(i).setVisibility(View.VISIBLE);
                    }else {
                        llBottem.getChildAt(i).setVisibility(View.GONE);
                    }
                }
            }
        } else {
            contentView.findViewById(R.id.hs_bottom).setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared on every dismiss, including the one at the end of each click.
        DeyiApplication.pendingFlag = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_pop;
    }

    @Override
    protected void initViews(View view) {
        // Bottom gravity, the slide animation and full display width make the dialog a bottom
        // sheet. The width takes effect on first show.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialog_anim_bottom);
        setFixedWidth(defaultDisplay.getWidth());
        contentView.findViewById(R.id.tv_zn).setOnClickListener(this);
        contentView.findViewById(R.id.tv_pyq).setOnClickListener(this);
        contentView.findViewById(R.id.tv_qq_zone).setOnClickListener(this);
        contentView.findViewById(R.id.tv_sina_weibo).setOnClickListener(this);
        contentView.findViewById(R.id.tv_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.tv_qq).setOnClickListener(this);
        contentView.findViewById(R.id.tv_share_image).setOnClickListener(this);
        contentView.findViewById(R.id.tv_copy_link).setOnClickListener(this);
        contentView.findViewById(R.id.tv_post).setOnClickListener(this);
        postLookText = (TextView) contentView.findViewById(R.id.tv_post_look);
        contentView.findViewById(R.id.tv_post_look).setOnClickListener(this);
        contentView.findViewById(R.id.tv_refresh).setOnClickListener(this);
        contentView.findViewById(R.id.tv_html).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancle).setOnClickListener(this);

        tjView = contentView.findViewById(R.id.tv_tj);
        tjView.setOnClickListener(this);

        topicView = contentView.findViewById(R.id.tv_topic);
        topicView.setOnClickListener(this);

        topLayout = (LinearLayout) contentView.findViewById(R.id.ll_share_top);
        adImage = (ImageView) contentView.findViewById(R.id.iv_share_advertisment);
        postLookText.setOnClickListener(this);
        adImage.setOnClickListener(this);

        // Called after topLayout and adImage are found, because loadShareAd resizes both.
        loadShareAd();
    }

    public void copyLink() {

        // The event is sent even when there is no link to copy.
        if ("2".equals(shareType)) {
            StatService.onEvent(context, "194", "pass");

        } else {
            StatService.onEvent(context, "195", "pass");
        }

        if (shareLink == null || TextUtils.isEmpty(shareLink)) {
            return;
        }

        // Uses the android.text ClipboardManager, whose setText stores plain text.
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(shareLink);
        ToastUtils.show("复制成功");
    }

    public String captureScreen() {
        // Renders the activity's whole window through its drawing cache and crops it from the
        // top-left to the recorded screen size. The bitmap is written under a
        // millisecond-timestamp .jpg name, and FileUtils.saveBitmapToFile's return value is passed
        // back.
        View cv = activity.getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(cv.getDrawingCache(), 0, 0, DeyiApplication.screenWidth, DeyiApplication.screenHeight);
        cv.destroyDrawingCache();
        String fileName = System.currentTimeMillis() + ".jpg";

        return FileUtils.saveBitmapToFile(context, fileName, bitmap);
    }

    @Override
    public void onClick(View view) {
        // Branches may set this for the single event after the switch. A branch or type that sets
        // nothing leaves the initial value.
        String areaCode = "";
        switch (view.getId()) {
            case R.id.iv_share_advertisment: //广告图
                if (jumpTarget != null) {
                    String url = jumpTarget.getUrl();
                    Intent intent = new Intent(context, WebBrowserActivity.class);
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                    StatService.onEvent(context, "205", "pass");
                }
                break;
            // Page actions are forwarded to pageHandler under its listener method names: tv_tj
            // calls onFinish, tv_topic editTagTopic, refresh onRetry, original page openOriginalPage
            // with the link, and image onMessage with the saved file path.
            case R.id.tv_tj:
                if (pageHandler != null) {
                    pageHandler.onFinish();
                }
                break;
            case R.id.tv_topic:
                if (pageHandler != null) {
                    pageHandler.editTagTopic();
                }
                break;
            case R.id.tv_refresh: //刷新
                if (pageHandler != null) {
                    pageHandler.onRetry();
                }
                break;
            case R.id.tv_html: //打开原网页
                if (pageHandler != null) {
                    pageHandler.openOriginalPage(shareLink);
                }
                break;
            case R.id.tv_share_image: //生成图片
                if (pageHandler != null) {
                    pageHandler.onMessage(captureScreen());
                }
                break;
            case R.id.tv_post_look: //查看楼主回帖
                if (pageHandler != null) {
                    pageHandler.onStateChanged(onlyLandlord);
                }
                break;
            case R.id.tv_post: //发表内容
                StatService.onEvent(context, "182", "pass");
                // No active account sends the user to login. With an account, nothing opens unless
                // ensureMobileBound returns true.
                if (AccountManager.getInstance().hasActiveAccount()) {
                    if (AppUtils.ensureMobileBound(context)) {
                        // Thread id "998" opens JoinFunActivity with fixed arguments. Any other id
                        // starts FastPostActivity with a DraftBean for that thread.
                        if ("998".equals(threadId)) {
                            context.startActivity(JoinFunActivity.createIntent(context, 15, "1", 0, true, 0));
                        } else {
                            DraftBean draftBean = new DraftBean(threadId, null, "3", "0");
                            context.startActivity(FastPostActivity.newPostIntent(context, draftBean, true));
                        }
                    }
                } else {
                    context.startActivity(new Intent(context, RegisterLoginActivity.class));
                }
                break;
            case R.id.tv_copy_link: //复制链接
                copyLink();
                break;
            case R.id.tv_qq: //分享qq
                if ("1".equals(shareType)) {
                    areaCode = "189";
                } else if ("2".equals(shareType)) {
                    areaCode = "199";
                    // Rewrites the shareContent field itself, not a local copy.
                    shareContent = authorName + shareContent;
                } else if ("3".equals(shareType)) {
                    shareContent = "快来意淘享实惠！";
                } else if ("4".equals(shareType)) {
                    areaCode = "169";
                }

                if (wantsWidgetFlag) {
                    AppConstants.IS_UPLOADING = true;
                }
                // The image falls back to the default avatar unless shareImage starts with "http",
                // which also admits https links.
                String imgUrl = AppConstants.DEFAULT_AVATAR_URL;
                if (!TextUtils.isEmpty(shareImage) && shareImage.startsWith("http")) {
                    imgUrl = shareImage;
                }
                ShareUtils.shareWebToQQ(activity, shareUtil, shareTitle, shareContent, shareLink, imgUrl);

                if (shareCallback != null) {
                    shareCallback.onShareAction();
                }
                break;
            case R.id.tv_qq_zone: //分享qq空间
                if ("1".equals(shareType)) {
                    areaCode = "192";
                } else if ("2".equals(shareType)) {
                    areaCode = "202";
                } else if ("4".equals(shareType)) {
                    areaCode = "166";
                }

                if (wantsWidgetFlag) {
                    AppConstants.IS_UPLOADING = true;
                }
                // Qzone takes a list, and here it always holds exactly one image.
                ArrayList<String> qzoneImages = new ArrayList<>();
                imgUrl = AppConstants.DEFAULT_AVATAR_URL;
                if (!TextUtils.isEmpty(shareImage) && shareImage.startsWith("http")) {
                    imgUrl = shareImage;
                }
                qzoneImages.add(imgUrl);
                ShareUtils.shareWebToQzone(activity, shareUtil, shareTitle, shareContent, shareLink, qzoneImages);
                if (shareCallback != null) {
                    shareCallback.onShareAction();
                }
                break;
            case R.id.tv_wechat: //分享微信
                if ("1".equals(shareType)) {
                    areaCode = "191";
                } else if ("2".equals(shareType)) {
                    areaCode = "201";
                    shareContent = authorName + shareContent;
                } else if ("3".equals(shareType)) {
                    shareContent = "快来意淘享实惠！";
                } else if ("4".equals(shareType)) {
                    areaCode = "168";
                }
                // WeChat, Moments and Weibo shares go to shareHandler through onLoginFailure,
                // onLoginSuccess and onLoginCancel respectively. They pass the raw shareImage,
                // with no avatar fallback.
                if (shareHandler != null) {
                    shareHandler.onLoginFailure(shareTitle, shareContent, shareLink, shareImage);
                }
                if (shareCallback != null) {
                    shareCallback.onShareAction();
                }
                break;
            case R.id.tv_pyq: //分享朋友圈
                if ("1".equals(shareType)) {
                    areaCode = "188";
                } else if ("2".equals(shareType)) {
                    areaCode = "198";
                }
                // A separate if rather than else-if; the result is the same because the type
                // matches at most one value.
                if ("4".equals(shareType)) {
                    areaCode = "165";
                }
                if (shareHandler != null) {
                    shareHandler.onLoginSuccess(shareTitle, shareContent, shareLink, shareImage);
                }
                if (shareCallback != null) {
                    shareCallback.onShareAction();
                }
                break;
            case R.id.tv_sina_weibo: //分享新浪微博
                if ("1".equals(shareType)) {
                    areaCode = "190";
                } else if ("2".equals(shareType)) {
                    areaCode = "200";
                } else if ("4".equals(shareType)) {
                    areaCode = "167";
                }
                if (shareHandler != null) {
                    shareHandler.onLoginCancel(shareTitle, shareContent, shareLink, shareImage);
                }
                if (shareCallback != null) {
                    shareCallback.onShareAction();
                }
                break;
            case R.id.tv_zn: //站内分享
                if ("1".equals(shareType)) {
                    // In-site titles embed the link. For example, type 1 with title T and link L
                    // becomes a fixed prefix, then T, then L.
                    shareTitle = "分享给你" + shareTitle + shareLink;
                    areaCode = "187";
                } else if ("2".equals(shareType)) {
                    shareTitle = "分享给你" + authorName + "的乐享号文章" + shareTitle + shareLink;
                    areaCode = "197";
                } else if ("3".equals(shareType)) {
                    shareTitle = authorName + shareContent + "快来意淘享实惠" + shareLink;
                } else if ("4".equals(shareType)) {
                    shareTitle = "分享给你" + authorName + shareTitle + shareLink;
                    areaCode = "164";
                } else {
                    shareTitle = "分享给你" + shareTitle + shareLink;
                }
                if (wantsWidgetFlag) {
                    AppConstants.IS_UPLOADING = true;
                }
                // openReminder uses the shareTitle rebuilt above.
                openReminder();
                break;
        }
        // Runs for every click, cancel included, and then always dismisses.
        StatService.onEvent(context, areaCode, "pass");
        this.dismiss();
    }

    public void setWantsWidgetFlag(boolean flag) {
        wantsWidgetFlag = flag;
    }

    /**
     * Only reveals the topic and tj buttons. Passing false leaves their current visibility
     * unchanged.
     */
    public void setShowTopics(boolean showTopics) {
        this.showTopics = showTopics;
        if(showTopics){
            topicView.setVisibility(View.VISIBLE);
            tjView.setVisibility(View.VISIBLE);
        }
    }

    public void setOnlyLandlord(boolean enabled) {
        onlyLandlord = enabled;
        // The label reflects the flag that the post-look click later forwards.
        postLookText.setText(enabled ? "只看楼主" : "全部");
    }

    public void setPostLookVisible(boolean flag) {
        postLookText.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public void setShareCallback(ShareActionListener shareCallback) {
        this.shareCallback = shareCallback;
    }

    public void setShareHandler(BaseLoginListener shareHandler) {
        this.shareHandler = shareHandler;
    }

    public void setPageHandler(LoginListener pageHandler) {
        this.pageHandler = pageHandler;
    }

    /**
     * 分享到站内会打开这个页面 (设置提醒订阅)
     */
    public void openReminder() {
        // Without an active account, only the login screen opens and shareCallback is not
        // notified. Otherwise the callback fires before ReminderSubscritionActivity starts with
        // the composed title and argument 2.
        if (!AccountManager.getInstance().hasActiveAccount()) {
            activity.startActivity(new Intent(activity, RegisterLoginActivity.class));
        } else {
            if (shareCallback != null) {
                shareCallback.onShareAction();
            }
            activity.startActivity(ReminderSubscritionActivity.createIntent(activity,
                    shareTitle, 2));
        }
    }

    /**
     * Owner callback that the dialog invokes when a share action is taken.
     */
    public interface ShareActionListener {
        /***
         * 分享
         */
        void onShareAction();
    }
}
