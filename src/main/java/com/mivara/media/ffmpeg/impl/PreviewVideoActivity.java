/*
 * Plays the video file whose path arrives in the "path" intent extra onto a square TextureView,
 * with a check box toggling play and pause. While it plays, a ProgressView marks played segments.
 * When the texture becomes available, a Surface is wrapped around it and the player is reset,
 * given the file and prepared. onPrepared sizes the progress bar and rewinds. When playback
 * completes, the box is unchecked and the player rewinds to 0, so the next play starts fresh. Back
 * stops playback and finishes, any touch finishes, and the player is released in onDestroy.
 */
package com.mivara.media.ffmpeg.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.mivara.media.ffmpeg.R;
import com.mivara.media.ffmpeg.widget.ProgressView;

public class PreviewVideoActivity extends Activity implements TextureView.SurfaceTextureListener, View.OnClickListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    protected TextureView textureView;
    protected ProgressView progressView;
    protected CheckBox playPauseCheckBox;
    protected MediaPlayer mediaPlayer;

    protected String path;

    protected long startTime;

    private Surface previewSurface;

    protected int getLayoutId() {
        return R.layout.video_preview_activity;
    }

    protected void initViews() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        textureView = (TextureView) findViewById(R.id.preview_video);
        progressView = (ProgressView) findViewById(R.id.preview_progress);

        textureView.setSurfaceTextureListener(this);
        textureView.setFocusable(false);
        ViewGroup.LayoutParams lp = textureView.getLayoutParams();
        // Width and height are both set to the screen width, which makes the preview square.
        lp.width = dm.widthPixels;
        lp.height = dm.widthPixels;
        playPauseCheckBox = (CheckBox) findViewById(R.id.btn_play_pause);
        playPauseCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!mediaPlayer.isPlaying()) {
                        // A position of 0, or one equal to the duration, means playback is
                        // starting over. Only then are the start time and the drawn segments
                        // reset; resuming from a mid-file pause keeps them.
                        if (mediaPlayer.getCurrentPosition() == 0 || (mediaPlayer.getCurrentPosition() == mediaPlayer.getDuration())) {
                            startTime = System.currentTimeMillis();
                            progressView.clearSegments();
                        }

                        mediaPlayer.start();
                        progressView.startProgress();
                    }
                } else if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    // Each pause closes the segment drawn since the last start.
                    progressView.commitSegment();
                }
            }

        });
    }

    protected void prepareMedia(Surface surface) {
        try {
            // Resetting returns the player to its idle state, so the data source can be set again
            // even if the texture was recreated after an earlier prepare.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(path);
            mediaPlayer.setSurface(surface);
            // Synchronous prepare. Any exception here is caught and ignored, leaving the player
            // unprepared with no message.
            mediaPlayer.prepare();
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Kept in a field so that onSurfaceTextureDestroyed can release this exact wrapper.
        previewSurface = new Surface(surface);
        prepareMedia(previewSurface);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the view release the SurfaceTexture.
        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }
        return true;
    }

    protected void stopPlayback() {
        // Only stops playback; the player itself is released later in onDestroy.
        mediaPlayer.stop();
        finish();
    }

    @Override
    public void onBackPressed() {
        stopPlayback();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // isPlaying is already false here, so the check box listener does nothing beyond updating
        // the box. The seek to 0 then makes the next check hit the restart branch.
        playPauseCheckBox.setChecked(false);
        mediaPlayer.seekTo(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        initViews();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // getDuration can be negative when the duration is unknown, and that value would make an
        // invalid maximum.
        if (mp.getDuration() >= 0) {
            progressView.setMax(mp.getDuration());
        }
        mediaPlayer.seekTo(0);
    }

    @Override
    protected void onStop() {
        if (mediaPlayer.isPlaying()) {
            // Unchecking goes through the check box listener, which pauses the player and commits
            // the current segment.
            playPauseCheckBox.setChecked(false);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch on the activity closes the preview.
        finish();
        return super.onTouchEvent(event);
    }
}
