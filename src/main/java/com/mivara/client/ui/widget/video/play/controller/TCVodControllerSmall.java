/*
 * Overlay for a small video player. It inflates its layout into itself and shows the author,
 * title, follow, like and collect state from a user bean. It also shows playback progress as time
 * text and as a seek bar from 0 to 100. Button taps go to a VideoControlListener, except the
 * go-to-post text, which starts the intent built by WebBrowserActivity.createTidIntent for the
 * bound tid. The like and collect callbacks receive the selected state that setLike, setCollect or
 * setData last stored.
 */
package com.mivara.client.ui.widget.video.play.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.model.VideoPlayListBean;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.ui.widget.video.VideoControlListener;
import com.mivara.client.ui.widget.video.play.time.TimeUtils;
import com.mivara.client.ui.widget.video.play.view.TCPointSeekBar;
import com.mivara.client.utils.ImageLoader2;

/**
 * 小窗口播放界面的控制ui
 */

public class TCVodControllerSmall extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private ImageView backButton, avatarView,replyButton, likeButton, shareButton, collectButton;
    private BrandTextView nameView, titleView,goPostView;
    private StateButton attentionButton, noAttentionButton;
    /**
     * This is set by setData; onClick reads its tid, so it stays null until setData runs.
     */
    private VideoPlayListBean.UserBean userData;
    /**
     * This is null until setOnUIClickListener runs, and every listener callback is skipped while
     * it is null.
     */
    private VideoControlListener listener;

    private ImageView playImage;                // 视频区域全局播放和暂停按钮
    private TextView currentTimeView;           // 视频已播放时长
    private TextView durationView;              // 视频总时长
    private TCPointSeekBar progressBar;         // 视频播放进度条

    public TCVodControllerSmall(Context context) {
        super(context);
        initViews(context);
    }

    public TCVodControllerSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TCVodControllerSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * All three constructors use this method. It inflates vod_controller_small with this view as
     * root, so the layout's children become children of this RelativeLayout.
     */
    private void initViews(Context context) {
        this.context = context;
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View mView = mLayoutInflater.inflate(R.layout.vod_controller_small, this);

        backButton = (ImageView) mView.findViewById(R.id.btn_back);
        avatarView = (ImageView) mView.findViewById(R.id.iv_avatar);
        nameView = (BrandTextView) mView.findViewById(R.id.tv_name);
        titleView = (BrandTextView) mView.findViewById(R.id.tv_title);
        goPostView = (BrandTextView) mView.findViewById(R.id.tv_go_post);
        attentionButton = (StateButton) mView.findViewById(R.id.tv_attention);
        noAttentionButton = (StateButton) mView.findViewById(R.id.tv_no_attention);
        replyButton = (ImageView) mView.findViewById(R.id.iv_reply);
        likeButton = (ImageView) mView.findViewById(R.id.iv_like);
        shareButton = (ImageView) mView.findViewById(R.id.iv_share);
        collectButton = (ImageView) mView.findViewById(R.id.iv_collect);

        // Only these nine views are routed to onClick; the play image, the time views and the seek
        // bar are not.
        backButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        attentionButton.setOnClickListener(this);
        replyButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        goPostView.setOnClickListener(this);
        noAttentionButton.setOnClickListener(this);


        playImage = mView.findViewById(R.id.img_play);           // 视频区域全局播放和暂停按钮
        currentTimeView = mView.findViewById(R.id.tv_current);   // 视频已播放时长
        durationView = mView.findViewById(R.id.tv_duration);     // 视频总时长
        progressBar = mView.findViewById(R.id.seekbar_progress); // 视频播放进度条

        progressBar.setProgress(0);
        // A max of 100 makes the bar a percentage, and updateProgress scales its ratio against
        // getMax.
        progressBar.setMax(100);
    }

    public boolean isPlayImageHidden(){
        // This is true for both INVISIBLE and GONE, although setImgPlay only ever uses GONE.
        return playImage.getVisibility() != View.VISIBLE;
    }


    /**
     * Clears the played time and the bar but leaves the duration text as it was.
     */
    public void resetProgress(){
        if( currentTimeView != null){
            currentTimeView.setText("00:00");
        }
        if( progressBar != null ){
            progressBar.setProgress(0);
        }
    }

    /**
     * Both values are seconds, as TimeUtils.formatSeconds reads them; for example, progress 30
     * with duration 120 gives ratio 0.25, bar position 25, and texts 00:30 and 02:00.
     */
    public void updateProgress(long progress,long duration){
        if(progress < 0){
            progress = 0;
        }
        if(duration < 0){
            duration = 0;
        }
        if( currentTimeView != null){
            currentTimeView.setText(TimeUtils.formatSeconds(progress));
        }
        // Starting at 1 means a zero duration with nonzero progress shows a full bar.
        float proRatio = 1;
        if(duration > 0){
            proRatio = (float) progress/duration;
        }
        if( progress == 0) {
            proRatio = 0;
        }
        // Progress past the duration, such as 130 of 120, gives a ratio above 1 and returns here,
        // so the bar and duration text keep their old values while the time text has already
        // changed.
        if( proRatio < 0 || proRatio > 1 ){
            return;
        }

        if( progressBar != null ){
            // Math.round sets the bar position; for example, 1 of 3 seconds gives 0.333 × 100 =
            // 33.3, which rounds to 33.
            int pos = Math.round(proRatio*(progressBar.getMax()));
            progressBar.setProgress(pos);
        }

        if( durationView != null){
            durationView.setText(TimeUtils.formatSeconds(duration));
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (null != listener) {
                    listener.onClose();
                }
                break;
            case R.id.iv_avatar:
                if (null != listener) {
                    listener.onAvatarClick();
                }
                break;
            // Both follow buttons share one branch; the flag is true when tv_attention was tapped,
            // which is the button shown while issubscribe is "0".
            case R.id.tv_no_attention:
            case R.id.tv_attention:
                if (null != listener) {
                    listener.onAttentionChanged(view.getId() == R.id.tv_attention);
                }
                break;
            case R.id.iv_reply:
                if (null != listener) {
                    listener.onReply();
                }
                break;
            case R.id.iv_like:
                if (null != listener) {
                    // onClick never changes the selection itself; it reports the state last set by
                    // setLike or setData.
                    listener.onLike(likeButton.isSelected());
                }
                break;
            case R.id.iv_share:
                if (null != listener) {
                    listener.onShare();
                }
                break;
            case R.id.iv_collect:
                if (null != listener) {
                    listener.onCollect(collectButton.isSelected());
                }
                break;
            case R.id.tv_go_post:
                // setData must run first, because userData is dereferenced here without a null
                // check.
                context.startActivity(WebBrowserActivity.createTidIntent(context,userData.tid));
                break;
            default:
                break;
        }
    }

    /**
     * Passing true shows the play image, and passing false removes it from the layout with GONE.
     */
    public void setImgPlay(boolean play){
        if( play ){
            playImage.setVisibility(View.VISIBLE);
        }else{
            playImage.setVisibility(View.GONE);
        }
    }

    /**
     * Passing true shows noAttentionButton and hides attentionButton, the same mapping that
     * setData applies when issubscribe is not "0".
     */
    public void setAttention(boolean attention) {
        if (!attention) {
            attentionButton.setVisibility(View.VISIBLE);
            noAttentionButton.setVisibility(View.GONE);
        } else {
            attentionButton.setVisibility(View.GONE);
            noAttentionButton.setVisibility(View.VISIBLE);
        }
    }

    public void setLike(boolean like) {
        likeButton.setSelected(like);
    }

    public void setCollect(boolean collect) {
        collectButton.setSelected(collect);
    }

    /**
     * The flags are string codes: follow is off only when issubscribe is "0", while like and
     * collect are on only when the value is "1". A null or any other value therefore counts as
     * followed but not liked or collected.
     */
    public void setData(VideoPlayListBean.UserBean data) {
        userData = data;
        ImageLoader2.loadImage(avatarView,data.avatar);
        nameView.setText(data.author);
        if("0".equals(data.issubscribe)){
            attentionButton.setVisibility(View.VISIBLE);
            noAttentionButton.setVisibility(View.GONE);
        } else {
            attentionButton.setVisibility(View.GONE);
            noAttentionButton.setVisibility(View.VISIBLE);
        }
        setLike("1".equals(data.ispraised));
        setCollect("1".equals(data.isfav));
        titleView.setText(data.subject);
    }

    public void setOnUIClickListener(VideoControlListener listener) {
        this.listener = listener;
    }
}
