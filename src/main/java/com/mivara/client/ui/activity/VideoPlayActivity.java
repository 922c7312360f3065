/*
 * Plays one video from a path given in the launch intent and sizes the player to fit the screen
 * once the media is prepared. The isStar flag picks between two modes. Without it, a black title
 * bar, a cover thumbnail and a play icon are shown, and playback waits for a tap. With it, the
 * video starts by itself and loops on completion. onPrepared sets the layout and the prepared
 * flag, and onResume re-registers it so the loading bar it clears shows again on each return.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.VideoPlayActivityBinding;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.utils.ImageLoader2;

public class VideoPlayActivity extends BaseActivity<VideoPlayActivityBinding, BasePresenter> implements View.OnClickListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * Set in onPrepared; until then the R.id.rl click is ignored.
     */
    private boolean prepared;
    private String videoPath;
    private String thumbPath;
    private boolean isStar;

    public static Intent newIntent(Context context, String videoPath, String videoThumb, boolean isStar) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("thumb_path", videoThumb);
        intent.putExtra("isStar", isStar);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView() {
        // Read first because the branch below chooses the whole screen setup from it; defaults to
        // false.
        isStar = getIntent().getBooleanExtra("isStar", false);
        contentBinding.loadingBar.setVisibility(View.VISIBLE);
        if (!isStar) {
            setHeaderText("",false);
            setNavigationIconRes(R.drawable.personal_center_reply_return);
            showLeftButton();
            baseBinding.titleBar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            baseBinding.titleBar.rightText.setText("继续");
            baseBinding.titleBar.rightText.setTextColor(ContextCompat.getColor(this, R.color.white));
            baseBinding.titleBar.rightText.setOnClickListener(this);
        } else {
            contentBinding.playIcon.setVisibility(View.GONE);
            contentBinding.videoContainer.setOnClickListener(this);
        }
        videoPath = getIntent().getStringExtra("video_path");
        thumbPath = getIntent().getStringExtra("thumb_path");
        // A missing or empty path shows a toast and finishes without setting any player listeners.
        if (videoPath == null || videoPath.equals("")) {
            ToastUtils.show("获取播放地址失败！");
            finish();
        } else {
            contentBinding.videoView.setVideoPath(videoPath);
            contentBinding.videoView.requestFocus();
            contentBinding.videoView.performClick();
            contentBinding.playIcon.setOnClickListener(this);
            contentBinding.videoView.setOnCompletionListener(this);
            contentBinding.videoView.setOnPreparedListener(this);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns both paths to the caller with RESULT_OK before closing.
            case  R.id.btn_close:
                Intent intent = new Intent();
                intent.putExtra("video_path", videoPath);
                intent.putExtra("thumb_path", thumbPath);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.play:
                // Starting playback hides both the play icon and the cover image laid over the
                // video.
                contentBinding.videoView.start();
                contentBinding.playIcon.setVisibility(View.GONE);
                contentBinding.coverImage.setVisibility(View.GONE);
                break;
            case R.id.rl:
                if (prepared) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // In the non-star mode the play icon comes back for a replay; in the star mode playback
        // restarts, so the video loops.
        if (!isStar) {
            contentBinding.playIcon.setVisibility(View.VISIBLE);
        } else {
            contentBinding.videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (contentBinding != null) {
            contentBinding.videoView.stopPlayback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (contentBinding != null) {
            // The loading bar is hidden only when something was playing at the time of the pause.
            if (contentBinding.videoView.isPlaying()) {
                contentBinding.loadingBar.setVisibility(View.GONE);
                contentBinding.videoView.pause();
            }
        }
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();


        // The non-star mode, which sets up the title bar, takes 45 dp off the screen height; the
        // star mode uses the full height.
        int maxHeight;
        if (!isStar) {
             maxHeight = DeyiApplication.screenHeight - DensityUtils.dp2px(this, 45.0F);
        }else{
             maxHeight = DeyiApplication.screenHeight;
        }
        int maxWidth = DeyiApplication.screenWidth;

        int layoutWidth;
        int layoutHeight;

        // Each branch scales the video by one factor, so its aspect ratio holds. For a 1920x1080
        // video on a 1080x1920 screen in the star mode, only the width reaches its limit, so the
        // width-only branch gives 1080 by 1080*1080/1920 = 607.
        if (videoHeight >= maxHeight && videoWidth >= maxWidth) {
            //说明视频宽高都大于手机宽高 ，根据屏幕宽高比和视频宽高比哪个小，如果屏幕小说明屏幕已满
            if ((float) videoHeight / (float) maxHeight >= (float) videoWidth / (float) maxWidth) {
                //按照屏幕高度作为全屏标准
                layoutHeight = maxHeight;
                layoutWidth = (int) ((float) videoWidth * ((float) maxHeight / (float) videoHeight));
            } else {
                //按照屏幕宽度作为全屏标准
                layoutWidth = maxWidth;
                layoutHeight = (int) ((float) videoHeight * ((float) maxWidth / (float) videoWidth));
            }
        } else if (videoHeight >= maxHeight) {
            //说明视频高度大于屏幕高度,
            layoutHeight = maxHeight;
            layoutWidth = (int) ((float) videoWidth * ((float) maxHeight / (float) videoHeight));
        } else if (videoWidth >= maxWidth) {
            //说明视频宽度大于手机宽度
            layoutWidth = maxWidth;
            layoutHeight = (int) ((float) videoHeight * ((float) maxWidth / (float) videoWidth));
        } else {
            //都小于手机宽高，根据比例最大化
            if ((float) maxHeight / (float) videoHeight >= (float) maxWidth / (float) videoWidth) {
                //按照宽度最大化
                layoutWidth = maxWidth;
                layoutHeight = (int) ((float) videoHeight * ((float) maxWidth / (float) videoWidth));
            } else {
                //按照高度最大化
                layoutHeight = maxHeight;
                layoutWidth = (int) ((float) videoWidth * ((float) maxHeight / (float) videoHeight));
            }
        }

        // The same centred size is given to the cover image, so the thumbnail sits exactly over
        // the video frame.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentBinding.videoView.setLayoutParams(lp);
        contentBinding.coverImage.setLayoutParams(lp);
        prepared=true;
        contentBinding.loadingBar.setVisibility(View.GONE);
        // The non-star mode loads the thumbnail and waits for the play tap; the star mode starts
        // at once.
        if (!isStar) {
            ImageLoader2.loadImage(contentBinding.coverImage, thumbPath);
        } else {
            contentBinding.videoView.start();
        }
     }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the loading bar again and re-attaches the prepared listener, whose onPrepared
        // hides the bar once playback is ready.
        if (contentBinding != null) {
            contentBinding.loadingBar.setVisibility(View.VISIBLE);
            contentBinding.videoView.setOnPreparedListener(this);
        }
    }
}
