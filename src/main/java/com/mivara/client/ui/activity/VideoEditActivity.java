/*
 * Lets the user choose a clip of up to 15 seconds from a local video, preview it on a loop and cut
 * it. A thumbnail strip filled through ThumbnailLoader scrolls under a RangeSeekBar. The seek
 * bar's window-relative range plus the scroll offset (scrollOffsetMs, from msPerPixel) give
 * startTime and endTime in video ms. Each completed seek restarts playback unless seeking is set.
 * A runnable loops back once a second after endTime, and a ValueAnimator moves a marker. Confirm
 * clips whole seconds, opens a preview and forwards its result.
 */
package com.mivara.client.ui.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.VideoEditActivityBinding;
import com.mivara.client.model.VideoEditBean;
import com.mivara.client.ui.adapter.VideoEditAdapter;
import com.mivara.client.ui.widget.clipvideo.RangeSeekBar;
import com.mivara.client.ui.widget.clipvideo.ThumbnailLoader;
import com.mivara.client.ui.widget.clipvideo.VideoClipper;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.EditVideoCacheUtils;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;

public class VideoEditActivity extends BaseActivity<VideoEditActivityBinding, BasePresenter> implements View.OnClickListener {
    private static final String TAG = VideoEditActivity.class.getSimpleName();
    private static final long MIN_CLIP_DURATION = 5 * 1000; // 最小裁剪时长
    private static final long MAX_CLIP_DURATION = 15 * 1000; // 最大裁剪时长
    /**
     * Thumbnails for one 15 s window, one per second; longer videos get proportionally more
     * frames, keeping about one frame per second.
     */
    private static final int FRAME_COUNT = 15;
    private VideoEditAdapter adapter;
    /**
     * Strip width in px for 15 frames: screen width minus 70 dp. initView sets it before
     * setupRangeSeekBar reads it.
     */
    private int totalWidth;

    private ThumbnailLoader thumbnailTask;
    private RangeSeekBar rangeSeekBar;
    private long startTime;//毫秒
    private long endTime;//毫秒

    /**
     * Spans the whole strip: videoTime / stripWidth. Example: a 30 000 ms video on a 900 px
     * totalWidth gets 30 frames in a 1 800 px strip, about 16.67 ms per px.
     */
    private float msPerPixel; //每像素表示的ms数
    /**
     * Based on the visible window, not the strip: totalWidth / initial span, e.g. 900 px / 15 000
     * ms = 0.06 px per ms; positions the progress marker.
     */
    private float pixelsPerMs; // 每毫秒有多少像素

    private int scrollThreshold;
    private int lastScrollX;
    /**
     * Set by onScrolled when the strip actually moved; onScrollStateChanged pauses only while it
     * is true.
     */
    private boolean scrolling;
    /**
     * While true, the seek-complete listener skips startPlayback, so drags and scrolls only scrub
     * frames.
     */
    private boolean seeking;

    private String videoPath;    // 需要裁剪的视频路径
    private String tempDir;
    private String thumbPath;
    private int videoTime;//时长 毫秒为单位

    private ValueAnimator progressAnimator;

    /**
     * Video time at the window's left edge. The seek bar's values are relative to the window, so
     * this is added to them to get absolute times.
     */
    private long scrollOffsetMs = 0L;

    /**
     * Receives thumbnail messages for the adapter while ThumbnailLoader runs.
     */
    private final ActivityHandler handler = new ActivityHandler(this);
    /**
     * Maps the window-relative range onto the video. Down pauses. Move sets seeking and seeks to
     * the dragged thumb so frames show without playback. Up clears seeking and seeks to startTime,
     * so the seek-complete listener resumes playback from the new start.
     */
    private final RangeSeekBar.OnRangeSeekBarChangeListener rangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeChanged(RangeSeekBar rangeSeekBar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBar.Thumb pressedThumb) {
            startTime = scrollOffsetMs + minValue;
            endTime = scrollOffsetMs + maxValue;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    seeking = false;
                    pausePlayback();
                    break;
                case MotionEvent.ACTION_UP:
                    seeking = false;
                    contentBinding.videoView.seekTo((int) startTime);
                    break;
                case MotionEvent.ACTION_MOVE:
                    seeking = true;
                    final long position = (pressedThumb == RangeSeekBar.Thumb.MIN) ? startTime : endTime;
                    contentBinding.videoView.seekTo((int) position);
                    break;
            }
        }
    };

    /**
     * Polled once a second by progressRunnable, so playback can run up to about a second past
     * endTime before it jumps back to startTime; the marker restarts with each loop.
     */
    private void checkPlaybackEnd() {
        if (contentBinding.videoView.getCurrentPosition() >= endTime) {
            contentBinding.videoView.seekTo((int) startTime);
            contentBinding.imageView3.clearAnimation();
            if (progressAnimator != null && progressAnimator.isRunning()) {
                progressAnimator.cancel();
            }
            startProgressAnimation();
        }
    }

    /**
     * Replaces any pending poll before posting, so repeated calls leave a single once-a-second
     * chain.
     */
    private void startPlayback() {
        contentBinding.videoView.start();
        contentBinding.imageView3.clearAnimation();
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        startProgressAnimation();
        // 启动进度条更新（每 1 秒更新一次）
        playbackHandler.removeCallbacks(progressRunnable);
        playbackHandler.post(progressRunnable);
    }

    /**
     * Moves the marker's left margin linearly from the start edge to the end edge. Example:
     * startTime 2 000, endTime 12 000, offset 0 and 0.06 px per ms go from 50 dp + 120 px to 20 dp
     * + 720 px.
     */
    private void startProgressAnimation() {
        if (contentBinding.imageView3.getVisibility() == View.GONE)
            contentBinding.imageView3.setVisibility(View.VISIBLE);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentBinding.imageView3.getLayoutParams();

        int startMargin = (int) ((DensityUtils.dp2px(this, 50) + (startTime - scrollOffsetMs) * pixelsPerMs));
        int endMargin = (int) ((DensityUtils.dp2px(this, 20) + (endTime - scrollOffsetMs) * pixelsPerMs));
        // The offsets cancel, so the duration is endTime - startTime ms, matching the selected
        // span.
        progressAnimator = ValueAnimator.ofInt(startMargin, endMargin)
                .setDuration(endTime - scrollOffsetMs - (startTime - scrollOffsetMs));

        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                params.leftMargin = (int) animator.getAnimatedValue();
                contentBinding.imageView3.setLayoutParams(params);
            }
        });
        progressAnimator.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_edit;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; all work here is local.
        return null;
    }

    @Override
    protected void initView() {
        videoPath = getIntent().getStringExtra("video_path");
        thumbPath = getIntent().getStringExtra("thumb_path");
        // videoTime defaults to 0 when the extra is missing; setupRangeSeekBar uses it as the
        // duration.
        videoTime = getIntent().getIntExtra("video_time", 0);
        if (videoPath == null || "".equals(videoPath)) {
            ToastUtils.show("获取视频地址失败！");
            finish();
            return;
        }

        contentBinding.setClickListener(this);
        // Must be set before setupRangeSeekBar, which derives frame sizes and pixelsPerMs from it.
        totalWidth = DeyiApplication.screenWidth - DensityUtils.dp2px(this, 70);
        contentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new VideoEditAdapter();
        contentBinding.recyclerView.setAdapter(adapter);
        contentBinding.recyclerView.addOnScrollListener(scrollListener);
        setupRangeSeekBar();
        setupVideoPlayer();
    }

    /**
     * Sets the source and a prepared listener. That listener fits the view above 211 dp of
     * controls and installs the seek-complete hook that drives looping.
     */
    private void setupVideoPlayer() {
        contentBinding.videoView.setVideoPath(videoPath);
        contentBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                int videoWidth = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();
                int height = DeyiApplication.screenHeight - DensityUtils.dp2px(VideoEditActivity.this, 211);
                int width = DeyiApplication.screenWidth;

                // Fits while keeping aspect ratio: when the video overflows, the axis with the
                // larger overflow ratio is pinned; when it is smaller, the axis with the smaller
                // growth ratio is pinned. Example: a 1080x1920 video in a 1080x1500 area gives
                // ratios 1.28 and 1.0, so height stays 1500 and width becomes 843.
                if (videoHeight >= height && videoWidth >= DeyiApplication.screenWidth) {
                    if (videoHeight / (float) height >= videoWidth / (float) width) {
                        float scale = height / (float) videoHeight;
                        width = (int) (scale * videoWidth);
                    } else {
                        height = (int) ((float) videoHeight * (width / (float) videoWidth));
                    }
                } else if (videoHeight >= height) {
                    float scale = height / (float) videoHeight;
                    width = (int) (scale * videoWidth);
                } else if (videoWidth >= width) {
                    height = (int) ((float) videoHeight * (width / (float) videoWidth));
                } else if (height / (float) videoHeight >= width / (float) videoWidth) {
                    height = (int) ((float) videoHeight * (width / (float) videoWidth));
                } else {
                    float scale = height / (float) videoHeight;
                    width = (int) (scale * videoWidth);
                }

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                contentBinding.videoView.setLayoutParams(layoutParams);

                // Registered on each prepare. A completed seek resumes playback unless seeking is
                // set; ACTION_UP, scroll idle and checkPlaybackEnd all restart the loop this way.
                mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mp) {
                        if (!seeking)
                            startPlayback();
                    }
                });
            }
        });
        // Called right after setVideoPath, before preparation finishes; VideoView starts once
        // prepared.
        startPlayback();
    }

    /**
     * Main-thread handler for the once-a-second end check, separate from the thumbnail handler.
     */
    private final Handler playbackHandler = new Handler();
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            checkPlaybackEnd();
            // Reposts itself, so it runs until pausePlayback, startPlayback or onDestroy removes
            // it.
            playbackHandler.postDelayed(progressRunnable, 1000);
        }
    };

    /**
     * Sizes the strip and the seek bar. Example: a 30 000 ms video is too long, so actualFrames =
     * 30 000 / 15 000 * 15 = 30 and the strip is 30 frame widths. The bar covers the first 15 000
     * ms. A 10 000 ms video keeps 15 frames over totalWidth, and the bar spans all 10 000 ms.
     */
    private void setupRangeSeekBar() {
        long videoDuration = videoTime;
        boolean isTooLong = videoDuration > MAX_CLIP_DURATION;
        int actualFrames = isTooLong ? (int) (videoDuration * 1.0f / MAX_CLIP_DURATION * FRAME_COUNT) : FRAME_COUNT;
        int stripWidth = isTooLong ? (totalWidth / FRAME_COUNT) * actualFrames : totalWidth;
        // Gives item 0 a 35 dp left inset, which makes getScrollOffset return -35 dp at rest;
        // onScrolled relies on that value.
        contentBinding.recyclerView.addItemDecoration(new EditSpacingItemDecoration(DensityUtils.dp2px(this, 35), actualFrames));

        if (isTooLong) {
            rangeSeekBar = new RangeSeekBar(this, 0L, MAX_CLIP_DURATION);
            rangeSeekBar.setSelectedMinValue(0L);
            rangeSeekBar.setSelectedMaxValue(MAX_CLIP_DURATION);
        } else {
            rangeSeekBar = new RangeSeekBar(this, 0L, videoDuration);
            rangeSeekBar.setSelectedMinValue(0L);
            rangeSeekBar.setSelectedMaxValue(videoDuration);
        }
        // The seek bar keeps its two values at least 5 000 ms apart.
        rangeSeekBar.setMin_cut_time(MIN_CLIP_DURATION);
        // Needed so ACTION_MOVE updates reach rangeListener during a drag.
        rangeSeekBar.setNotifyWhileDragging(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(rangeListener);
        contentBinding.linearLayout.addView(rangeSeekBar);

        msPerPixel = videoTime * 1.0f / stripWidth * 1.0f;
        tempDir = EditVideoCacheUtils.getEditVideoDir(this);
        // Same as totalWidth / FRAME_COUNT, so each thumbnail fills one frame slot.
        int frameSizeWidth = (DeyiApplication.screenWidth - DensityUtils.dp2px(this, 70)) / FRAME_COUNT;
        int frameSizeHeight = DensityUtils.dp2px(this, 65);
        // Results come back through handler, which accepts only what 0 messages carrying a
        // VideoEditBean.
        thumbnailTask = new ThumbnailLoader(frameSizeWidth, frameSizeHeight, handler, videoPath, tempDir, 0, videoDuration, actualFrames);
        thumbnailTask.start();

        startTime = 0L;
        endTime = isTooLong ? MAX_CLIP_DURATION : videoDuration;

        // Computed once from the initial span; later range changes and scrolling leave it
        // unchanged.
        pixelsPerMs = totalWidth * 1.0f / (endTime - startTime);
    }

    /**
     * Decodes the sync frame closest to time ms and saves it as a JPEG in dir. Returns the name
     * from saveBitmapWithName, or null when no frame is decoded. The retriever is released even
     * when setDataSource throws, and that exception still propagates.
     */
    private String extractFrame(String videoPath, long time, String dir) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String filename = null;
        try {
            retriever.setDataSource(videoPath);
            Bitmap bitmap = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC); // 毫秒转微秒

            if (bitmap != null) {
                // The current-millis prefix keeps names distinct across calls with the same time.
                filename = EditVideoCacheUtils.saveBitmapWithName(bitmap, dir, System.currentTimeMillis() + "_" + time + ".jpeg");
                if (bitmap != null && !bitmap.isRecycled())
                    bitmap.recycle();
            }
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return filename;
    }

    /**
     * Holds the activity weakly so loader messages do not keep it reachable. Messages are dropped
     * once it is collected, or while the adapter is null.
     */
    private static class ActivityHandler extends Handler {
        private final WeakReference<VideoEditActivity> activityRef;

        ActivityHandler(VideoEditActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoEditActivity activity = activityRef.get();
            if (activity != null && msg.what == 0 && activity.adapter != null) {
                VideoEditBean bean = (VideoEditBean) msg.obj;
                activity.adapter.addData(bean);
            }

        }
    }

    /**
     * Builds the extras initView reads; videoTime is the duration in ms.
     */
    public static Intent createIntent(Context context, String videoPath, String thumbPath, int videoTime) {
        Intent intent = new Intent(context, VideoEditActivity.class);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("thumb_path", thumbPath);
        intent.putExtra("video_time", videoTime);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the preview; an OK result with data is passed on to this screen's caller
        // and this screen closes. Null data leaves it open.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 1:
                if (data != null) {
                    String videoPath = data.getStringExtra("video_path");
                    String thumbPath = data.getStringExtra("thumb_path");
                    Intent intent = new Intent();
                    intent.putExtra("video_path", videoPath);
                    intent.putExtra("thumb_path", thumbPath);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes without setting a result.
            case R.id.btn_detele:
                finish();
                break;
            case R.id.btn_ok:
                // The start uses long division, so ceil does not change it. Example: 7,800 ms
                // gives 7. The end is rounded up to the next whole second.
                int startSecond = (int) Math.ceil(startTime / 1000);
                int endSecond = (int) Math.ceil(endTime / 1000.0);
                VideoClipper videoClipper = new VideoClipper();
                videoClipper.setInputPath(videoPath);
                videoClipper.setOutputDir(FileUtils.getCompressVideoDir(this).getPath());
                videoClipper.setStartSecond(startSecond);
                videoClipper.setEndSecond(endSecond);
                videoClipper.setOutputName(System.currentTimeMillis() + "out.mp4");
                // clip returns the output path; an empty result counts as failure and closes the
                // screen.
                String path = videoClipper.clip(this);
                if (!TextUtils.isEmpty(path)) {
                    // Saves the preview thumbnail into tempDir, the directory onDestroy deletes.
                    String thumb = extractFrame(path, startSecond, tempDir);
                    if (!TextUtils.isEmpty(thumb)) {
                        // Request code 1 matches the case in onActivityResult.
                        startActivityForResult(VideoPlayActivity.newIntent(getSelf(), path, thumb, false), 1);
                    } else {
                        ToastUtils.show("裁剪失败.");
                        finish();
                    }
                } else {
                    ToastUtils.show("裁剪失败");
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the animator, the player, scroll handling and the loader, then clears both
        // handlers' queues, before the temporary directory is deleted.
        if (progressAnimator != null)
            progressAnimator.cancel();
        if (contentBinding.videoView != null)
            contentBinding.videoView.stopPlayback();
        contentBinding.recyclerView.removeOnScrollListener(scrollListener);
        if (thumbnailTask != null)
            thumbnailTask.cancel();

        handler.removeCallbacksAndMessages(null);
        playbackHandler.removeCallbacksAndMessages(null);
        if (!TextUtils.isEmpty(tempDir)) {
            EditVideoCacheUtils.deleteRecursively(new File(tempDir));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only while playing; onResume sets the source up again.
        if (contentBinding.videoView != null && contentBinding.videoView.isPlaying())
            pausePlayback();
    }

    /**
     * Also runs on touch-down and during scrolls. It hides and stops the marker every time, but
     * removes the poll only when the video was playing.
     */
    private void pausePlayback() {
        seeking = false;
        if (contentBinding.videoView != null && contentBinding.videoView.isPlaying()) {
            contentBinding.videoView.pause();
            playbackHandler.removeCallbacks(progressRunnable);
        }
        if (contentBinding.imageView3.getVisibility() == View.VISIBLE)
            contentBinding.imageView3.setVisibility(View.GONE);

        contentBinding.imageView3.clearAnimation();
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (contentBinding.videoView != null) {
            // Sets the source up again on each resume, then seeks to startTime so the
            // seek-complete listener resumes playback from the selection.
            setupVideoPlayer();
            contentBinding.videoView.seekTo((int) startTime);
        }
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // On idle, clears seeking and seeks to startTime, so the seek-complete listener
            // restarts playback; the marker and poll restart here too.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                seeking = false;
                contentBinding.videoView.seekTo((int) startTime);
                contentBinding.imageView3.clearAnimation();
                if (progressAnimator != null && progressAnimator.isRunning()) {
                    progressAnimator.cancel();
                }
                startProgressAnimation();

                playbackHandler.removeCallbacks(progressRunnable);
                playbackHandler.post(progressRunnable);
            } else {
                // Dragging or settling sets seeking so intermediate seeks only show frames.
                seeking = true;
                if (scrolling && contentBinding.videoView != null && contentBinding.videoView.isPlaying()) {
                    pausePlayback();
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            seeking = false;
            int scrollX = getScrollOffset();//获得滚动的距离
            if (Math.abs(lastScrollX - scrollX) < scrollThreshold) { // 滚动距离小于阈值时不处理
                scrolling = false;
                return;
            } else {
                scrolling = true;
            }

            // -35 dp is the rest position, with item 0 inset by its decoration, so the window is
            // back at the video start.
            if (scrollX == -DensityUtils.dp2px(VideoEditActivity.this, 35)) {
                scrollOffsetMs = 0;
                startTime = rangeSeekBar.getSelectedMinValue();
                endTime = rangeSeekBar.getSelectedMaxValue();
            } else {
                if (contentBinding.videoView != null && contentBinding.videoView.isPlaying()) {
                    pausePlayback();
                }
                seeking = true;
                // Adding the 35 dp back maps the rest position to 0 ms. Example: with 16.67 ms per
                // px, a 105 px inset and scrollX 495 give 600 px, about 10 000 ms.
                long scrollDistanceMs = (long) (msPerPixel * (DensityUtils.dp2px(VideoEditActivity.this, 35) + scrollX));
                scrollOffsetMs = scrollDistanceMs;
                startTime = scrollDistanceMs + rangeSeekBar.getSelectedMinValue();
                endTime = scrollDistanceMs + rangeSeekBar.getSelectedMaxValue();
                contentBinding.videoView.seekTo((int) startTime);
            }

            lastScrollX = scrollX;
        }
    };

    /**
     * Derives horizontal scroll from the first visible child, assuming equal item widths: position
     * * width - left.
     */
    private int getScrollOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) contentBinding.recyclerView.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(firstPosition);
        return firstView.getWidth() * firstPosition - firstView.getLeft();
    }

    /**
     * Adds edgeSpacing left of item 0 and, only when there are more than 10 items, right of the
     * last; all other items get no inset.
     */
    public class EditSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int edgeSpacing;  // 边缘宽度
        private int itemCount;

        public EditSpacingItemDecoration(int edgeSpacing, int itemCount) {
            this.edgeSpacing = edgeSpacing;
            this.itemCount = itemCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.left = edgeSpacing;
                outRect.right = 0;
            } else if (itemCount > 10 && position == itemCount - 1) {
                outRect.left = 0;
                outRect.right = edgeSpacing;
            } else {
                outRect.left = 0;
                outRect.right = 0;
            }
        }
    }

}
