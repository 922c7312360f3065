/*
 * Records a short camera video while the user holds the preview image, then loops it back for the
 * user to keep or retake. openCamera, surfaceCallback and configureCamera share the camera field:
 * opening a camera releases the old one and binds the preview surface, and surfaceChanged
 * configures the camera, attaches it to the CameraRecorder and starts the preview. prepareRecorder
 * makes a recorder with fresh video and image paths. The recorder calls back through onNearLimit,
 * onStopping and onFinish, which switch the screen from camera mode to playback. Hiding the
 * fragment releases the camera, and showing it reopens the camera.
 */
package com.mivara.client.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.FragmentVideoRecorderBinding;
import com.mivara.client.ui.activity.JoinFunActivity;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.ToastUtils;
import com.mivara.media.ffmpeg.CameraRecorder;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoRecorderFragment extends BaseFragment<FragmentVideoRecorderBinding, BasePresenter> implements View.OnTouchListener, View.OnClickListener, CameraRecorder.RecordingListener, MediaPlayer.OnCompletionListener {

    /**
     * Used as the wake lock tag.
     */
    private static final String TAG = "RecordActivity";
    /**
     * Held from acquireWakeLock until releaseWakeLock. A null value means no lock is held, so a
     * second acquire while one is held does nothing.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Created in onStopping on first use and reused afterwards; it shows while the recorder
     * finishes and is dismissed in onFinish. onCompletion restarts playback only while it is not
     * showing.
     */
    protected ProgressDialog progressDialog;
    /**
     * Set by generateVideoPath each time a recorder is prepared. A non-empty value tells
     * onViewCreated and onResume that a recording already exists.
     */
    private String videoPath;
    private String imagePath;
    private Camera camera;

    private CameraRecorder recorder;
    /**
     * Either 0 or 1; btn_change toggles it. openCamera stores a new id only once Camera.open has
     * returned a camera.
     */
    private int cameraId = 0;

    /**
     * Requested preview size. initView replaces these defaults using the screen size, and
     * configureCamera then replaces them with a size the camera supports.
     */
    protected int previewWidth = 1020;
    protected int previewHeight = 480;
    /**
     * Overwritten in onViewCreated with the preview size swapped, because the preview is shown
     * rotated by 90 degrees.
     */
    protected int videoWidth = 640;
    protected int videoHeight = 480;
    protected int videoFrameRate = 15;
    protected int videoBitRate = 400000;
    protected int keyFrameInterval = 30;
    /**
     * Milliseconds. maxDuration matches the 15000 maximum that initView sets on the progress bar,
     * and minDuration is passed to the recorder as its warning time.
     */
    protected int maxDuration = 15000;
    protected int minDuration = 3000;
    protected int audioSampleRate = 22050;
    protected int audioBitRate = 6400;
    protected int outputFrameRate = 30;

    /**
     * 根据屏幕的方向和摄像头的安装位置,调整预览方向
     */
    public static int getCameraDisplayOrientation(Activity activity, int camId) {
        // Example: a front camera mounted at 270 with the screen at rotation 0 gives (270 + 0) %
        // 360 = 270, which is mirrored to (360 - 270) % 360 = 90. A back camera at 90 gives (90 -
        // 0 + 360) % 360 = 90. On FROYO and older the result stays 0.
        int result = 0;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(camId, info);
            int rotation = getScreenRotationDegrees(activity);

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + rotation) % 360;
                result = (360 - result) % 360;  // compensate the mirror
            } else {
                result = (info.orientation - rotation + 360) % 360;
            }
        }
        return result;
    }

    /**
     * Maps the display's Surface rotation constant to degrees; any other value counts as 0.
     */
    public static int getScreenRotationDegrees(Activity activity) {
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            case Surface.ROTATION_0:
            default:
                degrees = 0;
                break;
        }
        return degrees;
    }

    public static VideoRecorderFragment newInstance(String jump_to) {
        VideoRecorderFragment fragment = new VideoRecorderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("jump_to", jump_to);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Recorder callback for when stopping has finished; rId is the id that was handed to
     * stopRecording. With btn_detele, which is what showVideoPlayback passes, the new file at
     * videoPath plays in videoView. Any other id switches the screen to playback first.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onFinish(int rId) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        contentBinding.switchButton.setEnabled(true);
        if (rId == R.id.btn_detele) {
            contentBinding.videoView.setVideoPath(videoPath);
            contentBinding.videoView.start();
        } else {
            showVideoPlayback();
        }
    }

    /**
     * Hiding the fragment runs onPause, so the camera and wake lock are released while another
     * page shows; onShown reopens them through onResume.
     */
    @Override
    protected void onHidden() {
        super.onHidden();
        onPause();
    }

    @Override
    protected void onShown() {
        super.onShown();
        onResume();
    }

    /**
     * Recorder callback. Making both buttons visible is also the signal that onTouch checks on
     * finger release, telling it to end the recording instead of pausing it.
     */
    @Override
    public void onNearLimit() {
        contentBinding.switchButton.setVisibility(View.VISIBLE);
        contentBinding.recordButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_recorder;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The preview is requested in dp, with width and height swapped for portrait. Screens up
        // to 1920 px tall ask for 20% more width: 1920 px at density 3 gives 640 dp * 1.2 = 768,
        // and a 1080 px wide screen gives a height of 360.
        if (DeyiApplication.screenHeight > 1920) {
            previewWidth = DensityUtils.px2dp(getJoinActivity(), DeyiApplication.screenHeight);
        } else {
            previewWidth = (int) (DensityUtils.px2dp(getJoinActivity(), DeyiApplication.screenHeight) * 1.2);
        }
        previewHeight = DensityUtils.px2dp(getJoinActivity(), DeyiApplication.screenWidth);
        contentBinding.progressView.setMax(15000.0F);
        // Holding and releasing the preview image drives recording through onTouch.
        contentBinding.previewImage.setOnTouchListener(this);
        contentBinding.setClickListener(this);
        contentBinding.videoView.requestFocus();
        contentBinding.videoView.performClick();
        // onCompletion restarts the clip, so playback loops.
        contentBinding.videoView.setOnCompletionListener(this);
    }

    protected String generateImagePath() {
        String fileName = "Img_" + System.currentTimeMillis() + ".jpg";
        imagePath = FileUtils.getImageFile(getJoinActivity(), fileName).toString();
        return imagePath;
    }

    /**
     * Returns the static JoinFunActivity instance rather than getActivity(). File paths, the wake
     * lock and the display orientation are all resolved against it.
     */
    public JoinFunActivity getJoinActivity() {
        return JoinFunActivity.instance;
    }

    /**
     * Builds a timestamped file name in the app's video folder and also stores the result in
     * videoPath.
     */
    protected String generateVideoPath() {
        String fileName = "Video_" + System.currentTimeMillis() + ".mp4";
        videoPath = FileUtils.getVideoFile(getJoinActivity(), fileName).toString();
        return videoPath;
    }

    /**
     * Does nothing when no camera is open. Otherwise it writes the chosen supported size back into
     * previewWidth and previewHeight, sets the display orientation and focus mode, and clamps
     * videoFrameRate to the camera's fps range.
     */
    protected void configureCamera() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();

        // preview size
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        // Sorts ascending by pixel count, so the loop takes the smallest size that is at least as
        // large as requested in both dimensions, or the largest size if none is. For example, for
        // 768x360 among 640x480, 800x480 and 1280x720, it takes 800x480.
        Collections.sort(supportedPreviewSizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {
                int aPixels = a.width * a.height;
                int bPixels = b.width * b.height;
                return aPixels - bPixels;
            }
        });
        for (int i = 0; i < supportedPreviewSizes.size(); i++) {
            if ((supportedPreviewSizes.get(i).width >= previewWidth && supportedPreviewSizes.get(i).height >= previewHeight)
                    || i == supportedPreviewSizes.size() - 1) {
                previewWidth = supportedPreviewSizes.get(i).width;
                previewHeight = supportedPreviewSizes.get(i).height;
                break;
            }
        }
        parameters.setPreviewSize(previewWidth, previewHeight);
        int cameraDisplayOrientation = getCameraDisplayOrientation(getJoinActivity(), cameraId);
        camera.setDisplayOrientation(cameraDisplayOrientation);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            // autofocus
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous picture focus is preferred and continuous video focus is the fallback; if
            // neither is supported, the focus mode is left as it was.
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
        }

        // framerate
        int minFps = 0, maxFps = 0;
        int[] range = new int[2];
        // The range is frames per second times 1000, e.g. 15000..30000 gives minFps 15 and maxFps
        // 30. The minimum is rounded and the maximum truncated, and a range with a non-positive
        // bound leaves videoFrameRate unchanged.
        parameters.getPreviewFpsRange(range);
        if (range[0] > 0 && range[1] > 0) {
            minFps = Math.round((float) range[0] / 1000);
            maxFps = (int) ((float) range[1] / 1000);
            if (videoFrameRate < minFps) {
                videoFrameRate = minFps;
            } else if (videoFrameRate > maxFps) {
                videoFrameRate = maxFps;
            }
        }
        // The size and focus changes take effect here. The clamped frame rate reaches a recorder
        // only when prepareRecorder runs afterwards.
        camera.setParameters(parameters);
    }

    protected void prepareRecorder() {
        // The frames that fit in half the heap, gmem / (previewWidth * previewHeight * 3 / 2). For
        // example, a 256 MB heap with a 1280x720 preview gives 134217728 / (1280 * 720 * 1.5) = 97.
        double gmem = 0.5 * Runtime.getRuntime().maxMemory();
        // Uses previewWidth and previewHeight, so the capacity follows whatever preview size
        // configureCamera last chose.
        int queueCapacity = (int) (gmem / (previewWidth * previewHeight * 3 / 2));

        // Each call creates a new recorder with a new video path and a new image path and replaces
        // the previous recorder reference.
        recorder = new CameraRecorder(generateVideoPath(), videoWidth, videoHeight, queueCapacity);

        recorder.setOutputPath(generateImagePath());
        recorder.setListener(this);
        // 视频播放时长
        recorder.setMaxDuration(maxDuration);
        recorder.setWarningTimeMillis(minDuration);
        // 视频帧率
        recorder.setFrameRate(videoFrameRate);
        // 视频比特率
        recorder.setVideoBitrate(videoBitRate);
        // 建议与帧率一致
        recorder.setKeyFrameInterval(keyFrameInterval);
        recorder.setAudioSampleRate(audioSampleRate);
        recorder.setAudioChunkSize(audioBitRate);
        recorder.setOutputFrameRate(outputFrameRate);
        // A failed prepare only logs and shows a toast; the recorder field still holds the new
        // recorder.
        try {
            recorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("准备失败");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Retake: returns to camera mode with the record and switch buttons hidden, so the
            // next finger release pauses rather than finishes. It then prepares a new recorder
            // with new paths and reopens the camera.
            case R.id.btn_detele:
                if (contentBinding.videoView.isPlaying()) {
                    contentBinding.videoView.pause();
                }
                contentBinding.videoView.setVisibility(View.GONE);
                contentBinding.cameraView.setVisibility(View.VISIBLE);
                contentBinding.progressView.setVisibility(View.VISIBLE);
                contentBinding.recordButton.setVisibility(View.GONE);
                contentBinding.switchButton.setVisibility(View.GONE);
                contentBinding.backButton.setVisibility(View.VISIBLE);
                contentBinding.previewImage.setVisibility(View.VISIBLE);
                contentBinding.previewImage.setEnabled(true);
                prepareRecorder();
                acquireWakeLock();
                openCamera(cameraId);
                break;
            // Keep: onPause releases the camera and wake lock, the recorder is released, and the
            // video and image paths go to the activity.
            case R.id.btn_ok:
                onPause();
                recorder.release();
                getJoinActivity().onVideoSelected(videoPath, imagePath);
                break;
            case R.id.btn_change:
                // Toggles between camera ids 0 and 1, then sets up the surface again with the
                // camera now held in the field.
                int newCamId = (cameraId == 0) ? 1 : 0;
                contentBinding.cameraView.clearPreview();
                openCamera(newCamId);
                contentBinding.cameraView.setupSurfaceView(camera, surfaceCallback, previewWidth, previewHeight, 90);
                break;
            case R.id.btn_close:
                getJoinActivity().finish();
            default:
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Restarts the clip when it ends, unless the processing dialog is showing.
        if (!progressDialog.isShowing() && contentBinding.videoView != null) {
            contentBinding.videoView.start();
        }

    }

    @Override
    public void onPause() {
        // Releases the wake lock and the camera and its preview views, and pauses playback.
        // contentBinding is checked because this also runs from onHidden and onResume.
        super.onPause();
        releaseWakeLock();
        if (contentBinding != null) {
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
                contentBinding.cameraView.removeAllViews();
            }
            if (contentBinding.videoView != null && contentBinding.videoView.isPlaying()) {
                contentBinding.videoView.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible page takes the camera. The camera fragment is paused first, and this
        // fragment's own onPause drops any camera it still holds before cameraId is reopened.
        if (isVisibleToUser) {
            if (getJoinActivity().cameraFragment != null) {
                getJoinActivity().cameraFragment.onPause();
            }
            onPause();
            acquireWakeLock();
            openCamera(cameraId);
            configureCamera();

            //判断视频和SurfaceView显示情况
            if (contentBinding != null && !TextUtils.isEmpty(videoPath) && contentBinding.videoView != null) {
                if (new File(videoPath).exists() && contentBinding.videoView.getVisibility() == View.VISIBLE) {
                    contentBinding.videoView.setVideoPath(videoPath);
                    contentBinding.videoView.start();
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Finger down resumes recording and starts the progress bar.
            case MotionEvent.ACTION_DOWN:
                if (recorder != null) {
                    recorder.resume();
                    contentBinding.progressView.startProgress();
                    contentBinding.previewImage.setBackgroundResource(R.mipmap.img_bg_video_normal);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Finger up: once onNearLimit has shown both buttons, the recording is finished
                // and shown for playback. Before that, the recorder is paused and the progress bar
                // commits the current segment, so several presses add up to one clip.
                contentBinding.switchButton.setEnabled(false);
                if (contentBinding.recordButton.getVisibility() == View.VISIBLE && contentBinding.switchButton.getVisibility() == View.VISIBLE) {
                    showVideoPlayback();
                } else {
                    contentBinding.previewImage.setEnabled(true);
                    recorder.pause();
                    contentBinding.progressView.commitSegment();
                    contentBinding.previewImage.setBackgroundResource(R.mipmap.img_bg_video_normal);
                }
                break;
            default:
                break;
        }
        // Returning true consumes the gesture, so ACTION_UP is delivered here after ACTION_DOWN.
        return true;
    }

    protected void openCamera(int cameraId) {
        // Releases any held camera first so the device is free for the new open. A failed open is
        // only logged and leaves camera null and cameraId unchanged.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        try {
            Camera cam = Camera.open(cameraId);
            if (cam != null) {
                this.cameraId = cameraId;
                camera = cam;
                contentBinding.cameraView.setupSurfaceView(cam, surfaceCallback, previewWidth, previewHeight, 90);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters. configureCamera picks the real preview size, then the video size is taken
        // from it with width and height swapped. A recorder is prepared last, and only when no
        // video path exists yet.
        super.onViewCreated(view, savedInstanceState);
        openCamera(0);
        configureCamera();
        // 改变宽高的位置
        videoHeight = previewWidth;
        videoWidth = previewHeight;
        if (TextUtils.isEmpty(videoPath)) {
            prepareRecorder();
        }
    }

    /**
     * Frees the camera, clears the progress segments, switches to the playback view and asks the
     * recorder to stop with btn_detele, which onFinish uses to play videoPath.
     */
    protected void showVideoPlayback() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            contentBinding.cameraView.removeAllViews();
        }
        contentBinding.progressView.clearSegments();
        contentBinding.cameraView.setVisibility(View.GONE);
        contentBinding.progressView.setVisibility(View.GONE);
        contentBinding.previewImage.setVisibility(View.GONE);
        contentBinding.backButton.setVisibility(View.GONE);
        contentBinding.videoView.setVisibility(View.VISIBLE);
        recorder.stopRecording(R.id.btn_detele);
    }

    protected void releaseWakeLock() {
        // Clears the field so that a later acquireWakeLock creates a new lock.
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    protected void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getJoinActivity().getSystemService(Context.POWER_SERVICE);
            // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on and bright while the camera is in use.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, TAG);
            wakeLock.acquire();
        }
    }

    @Override
    public void onStopping() {
        // Recorder callback for when stopping begins. It blocks further presses on the preview
        // image and shows a progress dialog, which touches outside it cannot cancel, until
        // onFinish dismisses it.
        contentBinding.previewImage.setEnabled(false);
        contentBinding.previewImage.setBackgroundResource(R.mipmap.img_bg_video_normal);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getJoinActivity());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("处理中...");
        }
        progressDialog.show();
    }

    /**
     * Connects the preview surface's lifecycle to the camera field.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Runs only when both a recorder and an open camera exist. The camera is configured
            // again and handed to the recorder before the preview starts, with rotation 90 for
            // camera 0 and 270 for the other camera.
            if (recorder != null && camera != null) {
                configureCamera();
                recorder.setCamera(camera);
                recorder.setPreviewRotation(cameraId == 0 ? 90 : 270);
                camera.startPreview();
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                if (camera != null) {
                    camera.setPreviewDisplay(holder);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            holder.addCallback(null);
            try {
                // Releases the camera when the surface goes away, so it has to be opened again
                // through openCamera.
                if (camera != null) {
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
