/*
 * Presents a bottom-anchored share sheet that sends a post, article, event or hotel page to chat,
 * social and subscription targets, and also offers post actions such as refresh, open as web page
 * and author-only view. The constructor composes the share title from viewType. Each share button
 * may then rewrite title or desc before handing them to a ShareInterface, ShareUtils or the
 * subscription screen. Post actions go to a SharePostInterface, and the share buttons also notify
 * an OnItemClickShareListener. Every click records a statistics event and dismisses the dialog,
 * and a cached banner image, when present, is sized and placed above the share rows.
 */
package com.mivara.client.ui.dialog;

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
import com.blankj.utilcode.util.ToastUtils;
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
import com.mivara.client.ui.common.ShareInterface;
import com.mivara.client.ui.common.SharePostInterface;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.ImageLoadUtils;
import com.mivara.client.utils.QQShareAdapterUiListener;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ShareUtils;

import java.util.ArrayList;

public class ShareDialog extends BaseDialog implements View.OnClickListener {
    private Activity activity;
    private ShareInterface listener;
    private String title;
    private String desc;
    private String shareUrl;
    private String imgUrl;
    private String name;
    /**
     * Content kind as a string code: "1" post, "2" account article, "3" event detail, "4" hotel
     * detail. Any other value takes the default text paths.
     */
    private String viewType;
    /**
     * Suffix appended to the composed share title for the post, article and default kinds.
     */
    private String mString = "武汉得意生活";
    private TextView mText;
    /**
     * Author-only state. It is handed to onlyLooklandlord when the look button is pressed and
     * shown in mText's label.
     */
    private boolean isLookLand;
    private View mTvTj;
    private boolean isTjShare;
    private View mTvTopic;
    private LinearLayout mShareTop;
    private ImageView image;
    private OnItemClickShareListener mItemListener;
    /**
     * Banner target read from the cache in getShareIcon. It stays null when no banner is cached,
     * and then tapping the image opens nothing.
     */
    private Jumpto jumpto;
    private String fid;
    /**
     * When true, the QQ, Qzone and subscription buttons set Constant.isShareSuccess before
     * sharing.
     */
    private boolean isPostShare;
    /**
     * One QQ callback adapter, reused for every QQ and Qzone share from this dialog.
     */
    private QQShareAdapterUiListener qqShareAdapterUiListener = new QQShareAdapterUiListener();

    /**
     * Reads mText, which is bound in initBinding, so call this only after binding.
     */
    public void setJustLook(boolean justLook) {
        isLookLand = justLook;
        mText.setText(isLookLand ? "只看楼主" : "全部");

    }

    public ShareDialog(Activity activity, String title, String desc, String shareUrl, String imgUrl, String name,String fid, String viewType) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.desc = desc;
        this.shareUrl = shareUrl;
        this.imgUrl = imgUrl;
        this.name = name;
        this.fid = fid;
        this.viewType = viewType;
        // Truncation changes the parameters, not the fields. Title and desc are cut to 50
        // characters only inside the composed this.title, while the desc field keeps the full text
        // assigned above.
        if (!TextUtils.isEmpty(title) && title.length()>50){
            title  = title.substring(0,  50);
        }

        if (!TextUtils.isEmpty(desc) && desc.length()>50){
            desc  = desc.substring(0,  50);
        }
        // Example: for kind 4 with name N and title T, the title becomes N【T】. Kind 3 uses the
        // name plus the truncated description and drops the title altogether.
        if ("1".equals(viewType)) {//帖子
            this.title = title + mString;
        } else if ("2".equals(viewType)) {//得意号
            this.title =name+ "新发表了"+title + mString;
        } else if ("3".equals(viewType)) {//活动详情
            this.title =name+ desc;
        } else if ("4".equals(viewType)) {//酒店详情
            this.title =name+"【"+ title+"】";
        }else {
            this.title = title + mString;
        }
        // Runs inside the constructor, so it relies on mBindingView being available once
        // super(activity) has returned.
        initBottemView();
    }

    private void initBottemView() {
        // Only the four known kinds show the bottom action row. For kinds 3 and 4, every child
        // except the second one (index 1) is hidden.
        if ("1".equals(viewType) || "2".equals(viewType)||"3".equals(viewType)||"4".equals(viewType)) {
            mBindingView.findViewById(R.id.hs_bottom).setVisibility(View.VISIBLE);
            if ("3".equals(viewType) || "4".equals(viewType)) {//只显示第二个分享项
                LinearLayout shareBottomLayout = (LinearLayout) mBindingView.findViewById(R.id.ll_share_bottem);
                for (int i = 0; i < shareBottomLayout.getChildCount(); i++) {
                    View childAt = shareBottomLayout.getChildAt(i);
                    if (1 == i) {
                        childAt.setVisibility(View.VISIBLE);
                    } else {
                        childAt.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            mBindingView.findViewById(R.id.hs_bottom).setVisibility(View.GONE);
        }

    }

    public void setOnShareClickListenler(ShareInterface listenler) {
        this.listener = listenler;
    }

    public void setIsPostShare(boolean isPostShare) {
        this.isPostShare = isPostShare;
    }

    /**
     * Only shows the recommend and topic buttons; passing false does not hide them again.
     */
    public void setIsTjShare(boolean isTjShare) {
        this.isTjShare = isTjShare;
        if (isTjShare) {
            mTvTopic.setVisibility(View.VISIBLE);
            mTvTj.setVisibility(View.VISIBLE);
        }
    }

    private SharePostInterface postlistener;

    public void setOnSharePostClickListenler(SharePostInterface listenler) {
        this.postlistener = listenler;
    }
    public void setOItemClickListener(OnItemClickShareListener listenler) {
        this.mItemListener = listenler;
    }

    @Override
    protected void initBinding(View view) {
        getWindow().setGravity(Gravity.BOTTOM);//底部弹出
        getWindow().setWindowAnimations(R.style.dialog_anim_bottom);//沉底动画
        setDisPlayWidth(display.getWidth());
        mBindingView.findViewById(R.id.tv_zn).setOnClickListener(this);
        mBindingView.findViewById(R.id.tv_pyq).setOnClickListener(this);
        mBindingView.findViewById(R.id.tv_qq_zone).setOnClickListener(this);
        mBindingView.findViewById(R.id.tv_sina_weibo).setOnClickListener(this);
        mBindingView.findViewById(R.id.tv_wechat).setOnClickListener(this);
        mBindingView.findViewById(R.id.tv_qq).setOnClickListener(this);
        mBindingView.findViewById(R.id.tv_share_image).setOnClickListener(this);
        mBindingView.findViewById(R.id.tv_copy_link).setOnClickListener(this);
        mBindingView.findViewById(R.id.tv_post).setOnClickListener(this);
        mText = (TextView) mBindingView.findViewById(R.id.tv_post_look);
        mBindingView.findViewById(R.id.tv_post_look).setOnClickListener(this);
        mBindingView.findViewById(R.id.tv_refresh).setOnClickListener(this);
        mBindingView.findViewById(R.id.tv_html).setOnClickListener(this);
        mBindingView.findViewById(R.id.tv_cancle).setOnClickListener(this);
        mTvTj = mBindingView.findViewById(R.id.tv_tj);
        mTvTj.setOnClickListener(this);
        mTvTopic = mBindingView.findViewById(R.id.tv_topic);
        mTvTopic.setOnClickListener(this);
        mShareTop = (LinearLayout) mBindingView.findViewById(R.id.ll_share_top);
        image = (ImageView) mBindingView.findViewById(R.id.iv_share_advertisment);
        mText.setOnClickListener(this);
        image.setOnClickListener(this);
        // The banner layout uses mShareTop and image, so it must run after they are looked up
        // above.
        getShareIcon();
    }

    /**
     * Reads a cached ShareBean and, if one exists, scales its image to the screen width minus 30dp
     * on each side, keeping the aspect ratio. It then pushes the top share row down so that it
     * overlaps the image's lower 15dp. Any exception, such as a non-numeric size, is caught and
     * printed, and the layout steps not yet reached are skipped.
     */
    private void getShareIcon() {
        try {
            CheckModel.ShareBean shareBean = (CheckModel.ShareBean) FileUtils.readObjectFromCache("shared_name");
            if (shareBean != null) {
                jumpto = shareBean.jumpto;
                String imgurl = shareBean.img;
                String imgWidth = shareBean.width;
                String imgHeight = shareBean.height;
                int padding = DensityUtils.dip2px(activity, 30);
                int screenWidth = DeyiApplication.screenWidth;
                int width = screenWidth - padding * 2;
                // Example: a 1080px screen at density 3 gives padding 90 and width 900. A 750x300
                // image then gets height 300*900/750 = 360 and a top margin of 360-45 = 315. The
                // float cast keeps the 1.2 ratio, which integer division would cut to 1.
                int height = (int) (Integer.parseInt(imgHeight) * ((float) width / Integer.parseInt(imgWidth)));
                ImageLoadUtils.loadImage(image, imgurl);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.setMargins(padding, 0, padding, 0);
                image.setLayoutParams(layoutParams);
                int marginTop = height - DensityUtils.dip2px(activity, 15);
                FrameLayout.LayoutParams shareTopParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                shareTopParams.setMargins(0, marginTop, 0, 0);
                mShareTop.setLayoutParams(shareTopParams);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onClick(View v) {
        // Cases that set no event id still reach the final onEvent call with this initial value.
        String statEventId = "";
        switch (v.getId()) {
            case R.id.tv_copy_link:
                copyLink();
                break;
            case R.id.tv_share_image:
                if (postlistener != null) {
                    String imagePath = screenHotImage();
                    postlistener.shareImage(imagePath);
                }
                break;

            case R.id.tv_zn:

                if ("1".equals(viewType)) {//帖子
                    statEventId = "187";
                    title = "分享给你" + title + shareUrl;
                } else if ("2".equals(viewType)) {//得意号
                    title = "分享给你" + name + "的得意号文章" + title + shareUrl;
                    statEventId = "197";
                } else if ("3".equals(viewType)) {//活动详情
                    title =name+ desc + "快来意淘享实惠" + shareUrl;
                }else if ("4".equals(viewType)) {
                    title = "分享给你" + name + title + shareUrl;
                    statEventId = "164";
                }  else {
                    title = "分享给你" + title + shareUrl;
                }
                if (isPostShare) {
                    Constant.isShareSuccess = true;
                }
                startFansAct();
                break;
            case R.id.tv_sina_weibo:
                // Weibo and moments pass the constructor-composed title and desc unchanged. Only
                // the event id depends on the kind, and kind 3 records none.
                if ("1".equals(viewType)) {//帖子
                    statEventId = "190";
                } else if ("2".equals(viewType)) {//得意号
                    statEventId = "200";
                }else if ("4".equals(viewType)) {
                    statEventId = "167";
                }
                if (listener != null) {
                    listener.shareSjna(title, desc, shareUrl, imgUrl);
                }
                if (mItemListener!=null){
                    mItemListener.setOnOkShareClick();
                }
                break;
            case R.id.tv_wechat:
                if ("1".equals(viewType)) {//帖子
                    statEventId = "191";
                } else if ("2".equals(viewType)) {//得意号
                    // desc is rewritten in place before the WeChat share: kind 2 prefixes the
                    // name, and kind 3 replaces desc with a fixed slogan.
                    desc = name + desc;
                    statEventId = "201";
                } else if ("3".equals(viewType)) {//活动
                    desc = "快来意淘享实惠！";
                } else  if ("4".equals(viewType)) {
                    statEventId = "168";
                }
                if (listener != null) {
                    listener.shareWechat(title, desc, shareUrl, imgUrl);
                }
                if (mItemListener!=null){
                    mItemListener.setOnOkShareClick();
                }
                break;
            case R.id.tv_post:
                // Records event 182 here, in addition to the onEvent call at the end of onClick.
                StatService.onEvent(mContext, "182", "pass");
                if (AccountManager.getInstance().hasActiveAccount()) {
                    // The posting screen opens only when AppUtils.ensureMobileBound returns true;
                    // otherwise nothing opens here.
                    if (AppUtils.ensureMobileBound(mContext)) {
                        // An fid of 998 opens the join screen instead of the post composer. Any
                        // other fid starts a new draft for that fid.
                        if ("998".equals(fid)){//发表得意号
                              mContext.startActivity(JoinFunActivity.createIntent(mContext, 15,"1", 0,true, 0));
                        }else {
                            DraftBean draft = new DraftBean(fid, null, "3", "0");
                            mContext.startActivity(FastPostActivity.newPostIntent(mContext, draft, true));
                        }
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, RegisterLoginActivity.class));
                }
                break;
            case R.id.tv_pyq:

                if ("1".equals(viewType)) {//帖子
                    statEventId = "188";
                } else if ("2".equals(viewType)) {//得意号
                    statEventId = "198";
                }else if ("4".equals(viewType)) {
                    statEventId = "165";
                }
                if (listener != null) {
                    listener.sharePyq(title, desc, shareUrl, imgUrl);
                }
                if (mItemListener!=null){
                    mItemListener.setOnOkShareClick();
                }
                break;
            case R.id.tv_qq_zone:
                if ("1".equals(viewType)) {//帖子
                    statEventId = "192";
                } else if ("2".equals(viewType)) {//得意号
                    statEventId = "202";
                }  else if ("4".equals(viewType)) {
                    statEventId = "166";
                }
                if (isPostShare) {
                    Constant.isShareSuccess = true;
                    
                }
                // Qzone takes a list of image URLs. A single entry is added: imgUrl when it is
                // non-empty and starts with http, otherwise Constant.SHARE_WX_XCX_IMAGE_URL.
                ArrayList<String> list = new ArrayList<>();
                if (TextUtils.isEmpty(imgUrl)){
                    list.add(Constant.SHARE_WX_XCX_IMAGE_URL);
                }else {
                    list.add(imgUrl.startsWith("http")?imgUrl:Constant.SHARE_WX_XCX_IMAGE_URL);
                }
                ShareUtils.shareWebToQzone(activity, qqShareAdapterUiListener,title, desc, shareUrl,list);

                if (mItemListener!=null){
                    mItemListener.setOnOkShareClick();
                }
                break;
            case R.id.tv_qq:
                if ("1".equals(viewType)) {//帖子
                    statEventId = "189";
                } else if ("2".equals(viewType)) {//得意号
                    desc=name+desc;
                    statEventId = "199";
                } else if ("3".equals(viewType)) {//活动
                    desc = "快来意淘享实惠！";
                }else  if ("4".equals(viewType)) {
                    statEventId = "169";
                }
                if (isPostShare) {
                    Constant.isShareSuccess = true;
                    
                }
                // Uses the same image rule as Qzone: imgUrl only when it is non-empty and starts
                // with http, otherwise the constant image.
                ShareUtils.shareToQQ(activity, qqShareAdapterUiListener,title, desc, shareUrl, !TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("http") ? imgUrl : Constant.SHARE_WX_XCX_IMAGE_URL);
                if (mItemListener!=null){
                    mItemListener.setOnOkShareClick();
                }
                break;
            case R.id.tv_tj://发表推荐
                if (postlistener != null) {
                    postlistener.onPostTj();
                }
                break;
            case R.id.tv_topic://改表话题
                if (postlistener != null) {
                    postlistener.onChangeTopic();
                }
                break;
            case R.id.tv_post_look:
                // Passes the current isLookLand value as it is, not a toggled one; the field
                // changes only through setJustLook.
                if (postlistener != null) {//只看楼主
                    postlistener.onlyLooklandlord(isLookLand);
                }
                break;
            case R.id.tv_html:
                if (postlistener != null) {//网页打开
                    postlistener.onOpenWeb(shareUrl);
                }
                break;
            case R.id.tv_refresh://刷新
                if (postlistener != null) {
                    postlistener.onRefreshBottom();
                }
                break;
            case R.id.iv_share_advertisment://点击广告打开网页
                // Records event 205 for the banner tap, in addition to the final onEvent call.
                if (jumpto != null) {
                    String urlPath = jumpto.getUrl();
                    Intent intent = new Intent(mContext, WebBrowserActivity.class);
                    intent.putExtra("url", urlPath);
                    mContext.startActivity(intent);
                    StatService.onEvent(mContext, "205", "pass");
                }
                break;
            default:
                break;
        }
        // Every click ends here: the event is recorded and the dialog dismissed, which also runs
        // the dismiss override below.
        StatService.onEvent(mContext, statEventId, "pass");
        this.dismiss();
    }

    /**
     * 跳转到订阅页，未登录时先去登录
     */
    public void startFansAct() {
        // When logged out, only the login screen opens; the share listener is not notified and the
        // message built in title goes unused.
        if (!AccountManager.getInstance().hasActiveAccount()) {
            activity.startActivity(new Intent(activity, RegisterLoginActivity.class));
        } else {
            if (mItemListener!=null){
                mItemListener.setOnOkShareClick();
            }
            activity.startActivity(ReminderSubscritionActivity.createIntent(activity, title, 2));
        }
    }

    /**
     * 复制链接
     */
    public void copyLink() {
        // Records event 194 for kind 2 and 195 for all other kinds, even when there is no link to
        // copy.
        if ("2".equals(viewType)) {//得意号
            StatService.onEvent(mContext, "194", "pass");
        } else {
            StatService.onEvent(mContext, "195", "pass");
        }
        // The toast appears only when a non-empty link was actually copied.
        if (shareUrl != null && !TextUtils.isEmpty(shareUrl)) {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(shareUrl);
            ToastUtils.showShort("复制成功");
        }
    }

    /**
     * Captures the activity's whole window through the decor view's drawing cache and crops it
     * from the top-left corner to DeyiApplication's screen size. It saves the result as a jpg
     * named by the current time and returns the path given by FileUtils.saveBitmapToFile.
     */
    public String screenHotImage() {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, DeyiApplication.screenWidth, DeyiApplication.screenHeight);
        view.destroyDrawingCache();
        return FileUtils.saveBitmapToFile(mContext, System.currentTimeMillis() + ".jpg", bitmap);
    }

    public void setLookVisible(boolean visible) {
        mText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_pop;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the global video-scroll flag on every dismissal, including the one at the end of
        // each click.
        DeyiApplication.isSrollVideo=false;
    }
    /**
     * Called after the WeChat, moments, Weibo, QQ and Qzone shares, and before the subscription
     * screen opens when the user is logged in.
     */
    public interface OnItemClickShareListener {
        void setOnOkShareClick();

    }
}
