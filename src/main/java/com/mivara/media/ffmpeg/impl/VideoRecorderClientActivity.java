/*
 * A press-and-hold video recording screen built on Camera and a CameraRecorder. onCreate runs in a
 * fixed order: views, then camera id 0, then parameters, then the encoder. The encoder writes a
 * timestamped mp4 and a jpg into the external cache directory. onResume reopens the camera and
 * passes it, together with this activity, to cameraView.setupSurfaceView; onPause releases the
 * camera again. When the surface callbacks run, surfaceCreated binds the preview display, and
 * surfaceChanged reapplies parameters, hands the camera to the encoder and starts the preview.
 * Pressing the record button resumes the encoder and releasing it pauses, until onNearLimit
 * reveals the preview and publish buttons. After that, releasing the button ends recording. The
 * recorder's onStopping and onFinish callbacks show and then dismiss a processing dialog.
 */
package com.mivara.media.ffmpeg.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.media.ffmpeg.R;
import com.mivara.media.ffmpeg.CameraRecorder;
import com.mivara.media.ffmpeg.widget.CameraView;
import com.mivara.media.ffmpeg.widget.ProgressView;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoRecorderClientActivity extends Activity implements CameraRecorder.RecordingListener, SurfaceHolder.Callback, View.OnTouchListener, View.OnClickListener {
    private static final String TAG = "RecordActivity";
    protected CameraView cameraView;
    protected ProgressView recordProgress;
    protected Button recordButton;
    protected TextView previewButton;
    protected TextView publishButton;
    protected ImageButton changeCameraButton;
    protected ProgressDialog processingDialog;
    protected TextView noTimeText;
    protected CameraRecorder encoder;
    protected Camera camera;
    protected SurfaceView previewSurface;
    protected PowerManager.WakeLock wakeLock;

    /**
     * Defaults only; configureCamera overwrites both with the chosen supported preview size.
     */
    protected int previewWidth = 640;
    protected int previewHeight = 480;
    // 以下参数，可自定义
    protected int minPreviewWidth = 480;

    protected int minPreviewHeight = 480;

    /**
     * In milliseconds, passed to the encoder's setMaxDuration; minDuration goes to
     * setWarningTimeMillis.
     */
    protected int maxDuration = 15000;

    protected int minDuration = 5000;

    protected int frameRate = 15;

    protected int bitRate = 400000;

    protected int keyFrameInterval = 30;

    protected int audioSampleRate = 22050;

    protected int audioBitRate = 64 * 100;

    protected int outputFrameRate = 30;

    /**
     * Holds the id last passed successfully to openCamera, and is compared against the CameraInfo
     * facing constants.
     */
    protected int cameraFacing = CameraInfo.CAMERA_FACING_BACK;
    protected boolean flashOn = false;


    @Override
    public void onFinish(int type) {
        // The dialog is created in onStopping, so that callback has to run before this one.
        processingDialog.dismiss();
        recordProgress.setVisibility(View.VISIBLE);
        recordProgress.commitSegment();
        recordButton.setVisibility(View.VISIBLE);
        recordButton.setBackgroundResource(R.mipmap.video_take_dis);

    }

    /**
     * Back camera example: sensor orientation 90 and display rotation 0 give (90-0+360)%360 = 90.
     * Front camera example: orientation 270 and rotation 90 give (270+90)%360 = 0, then
     * (360-0)%360 = 0, which compensates for mirroring. On FROYO or earlier the result is 0.
     */
    public static int getCameraDisplayOrientation(Activity context, int cameraId) {
        int degree = 0;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            CameraInfo info = new CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            int rotation = getDisplayRotation(context);
            if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
                degree = (info.orientation + rotation) % 360;
                degree = (360 - degree) % 360;
            } else {
                degree = (info.orientation - rotation + 360) % 360;
            }
        }
        return degree;
    }


    /**
     * setBackground exists only from API 16, which is why the method carries that target.
     */
    @TargetApi(16)
    @Override
    public void onNearLimit() {
        // Once both buttons are visible, ACTION_UP in onTouch ends recording instead of pausing
        // it.
        recordProgress.setVisibility(View.VISIBLE);
        previewButton.setVisibility(View.VISIBLE);
        publishButton.setBackground(null);
        publishButton.setText("下一步");
    }

    public static int getDisplayRotation(Activity context) {
        int rotation = context.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
        return 0;
    }


    protected void configureCamera() {
        if (camera == null){
            return;
        }
        Parameters parameters = camera.getParameters();
        List<Size> previews = parameters.getSupportedPreviewSizes();
        // Sorts by pixel area in ascending order.
        Collections.sort(previews, new Comparator<Size>() {
            @Override
            public int compare(Size lhs, Size rhs) {
                return lhs.width * lhs.height - rhs.width * rhs.height;
            }
        });

        // Picks the smallest size with both sides at least the minimum, falling back to the
        // largest size. Example with 320x240, 640x480 and 1280x720 against a 480x480 minimum:
        // 320x240 fails, and 640x480 passes because 480 >= 480.
        for (int i = 0; i < previews.size(); i++) {
            if ((previews.get(i).width >= minPreviewWidth && previews.get(i).height >= minPreviewHeight) || i == previews.size() - 1) {
                previewWidth = previews.get(i).width;
                previewHeight = previews.get(i).height;
                break;
            }
        }
        parameters.setPreviewSize(previewWidth, previewHeight);
        // cameraFacing is passed as the camera id here.
        int degree = getCameraDisplayOrientation(this, cameraFacing);
        camera.setDisplayOrientation(degree);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            List<String> modes = parameters.getSupportedFocusModes();
            if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
        }

        // The range is in thousandths of a frame per second. Example: [24000, 30000] gives min 24
        // and max 30, so the default of 15 is clamped to 24. Both ends of the preview range are
        // then set to 24000.
        int[] range = new int[2];
        parameters.getPreviewFpsRange(range);
        if (range[0] > 0 && range[1] > 0) {
            int min = Math.round(range[0] / 1000f);
            // Rounding the minimum and truncating the maximum keeps the clamped rate inside the
            // device range.
            int max = (int) (range[1] / 1000f);
            if (frameRate < min) {
                frameRate = min;
            } else if (frameRate > max) {
                frameRate = max;
            }
        }
        parameters.setPreviewFpsRange(frameRate * 1000, frameRate * 1000);

        // All parameter changes are applied in this one call. It runs from onCreate and again on
        // every surfaceChanged.
        camera.setParameters(parameters);
    }

    protected void startEncoder() {
        long unix_time = System.currentTimeMillis();
        // The video and image file names share the current time in milliseconds as their stem.
        File out = new File(getExternalCacheDir(), unix_time + ".mp4");
        // maxMemory*0.5 divided by the byte size of one 4:2:0 frame (w*h*3/2). For example,
        // 640*480*3/2 = 460800, and a 256 MiB heap gives 134217728/460800 ≈ 291.
        int may_bitrate = (int) (Runtime.getRuntime().maxMemory() * 0.5 / (previewWidth * previewHeight * 3 / 2));
        encoder = new CameraRecorder(out.getAbsolutePath(), minPreviewWidth, minPreviewHeight, may_bitrate);
        //设置图片路径
        encoder.setOutputPath(new File(getExternalCacheDir(), unix_time + ".jpg").getAbsolutePath());
        encoder.setListener(this);
        encoder.setMaxDuration(maxDuration);
        encoder.setWarningTimeMillis(minDuration);
        encoder.setFrameRate(frameRate);
        encoder.setVideoBitrate(bitRate);
        encoder.setKeyFrameInterval(keyFrameInterval);
        encoder.setAudioSampleRate(audioSampleRate);
        encoder.setAudioChunkSize(audioBitRate);
        encoder.setOutputFrameRate(outputFrameRate);

        try {
            encoder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "准备失败", Toast.LENGTH_SHORT).show();
        }
    }

    protected void initViews() {
        cameraView = (CameraView) findViewById(R.id.recorder_camera_view);
        ViewGroup.LayoutParams lp = cameraView.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        lp.width = dm.widthPixels;
        // Scales width/minPreviewWidth*previewHeight. This runs before configureCamera, so
        // previewHeight is still the default 480. Example: a 1080-pixel screen gives 1080/480*480
        // = 1080.
        lp.height = (int) (lp.width * 1f / minPreviewWidth * previewHeight);

        recordProgress = (ProgressView) findViewById(R.id.recorder_progress);
        // Matches the default maxDuration of 15000 ms.
        recordProgress.setMax(15000f);

        recordButton = (Button) findViewById(R.id.btn_recorder);
        recordButton.setOnTouchListener(this);
        previewButton = (TextView) findViewById(R.id.btn_preview);
        previewButton.setOnClickListener(this);
        publishButton = (TextView) findViewById(R.id.btn_publish);
        publishButton.setOnClickListener(this);
        changeCameraButton = (ImageButton) findViewById(R.id.btn_change_camera);
        noTimeText = (TextView) findViewById(R.id.iv_notime);
        changeCameraButton.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        previewSurface = (SurfaceView) findViewById(R.id.preview_video);

    }

    protected void openCamera(int cameraId) {

        // The current camera is released first, because opening a camera that is already held
        // fails.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }

        try {
            // On failure camera stays null and cameraFacing keeps its old value.
            Camera temp = Camera.open(cameraId);
            if (temp != null) {
                cameraFacing = cameraId;
                camera = temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "不能连接到相机", Toast.LENGTH_SHORT).show();
        }
    }

    protected void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            cameraView.removeAllViews();
        }
        // Ends recording with R.id.btn_preview as the type, then swaps the camera UI for the
        // preview surface.
        encoder.stopRecording(R.id.btn_preview);
        cameraView.setVisibility(View.GONE);
        recordProgress.setVisibility(View.INVISIBLE);
        previewSurface.setVisibility(View.VISIBLE);
        recordButton.setEnabled(false);
        changeCameraButton.setVisibility(View.INVISIBLE);
        recordButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStopping() {
        recordButton.setEnabled(false);
        recordButton.setBackgroundResource(R.mipmap.video_take_dis);
        // Created once and reused by every later stop.
        if (processingDialog == null) {
            processingDialog = new ProgressDialog(this);

            processingDialog.setCanceledOnTouchOutside(false);

            processingDialog.setMessage("处理中...");
        }
        processingDialog.show();
    }


    protected void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    protected void acquireWakeLock() {
        // Acquired only if none is held. onPause releases it, so the screen stays bright only
        // while the activity is resumed.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, TAG);
            wakeLock.acquire();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_preview) {
            encoder.stopRecording(v.getId());

        } else if (id == R.id.btn_change_camera) {
            int newId;

            if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                newId = CameraInfo.CAMERA_FACING_FRONT;
            } else {
                newId = CameraInfo.CAMERA_FACING_BACK;
            }

            cameraView.clearPreview();
            openCamera(newId);
            // The torch is reapplied only on the back camera, and only when flashOn is set.
            if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK && flashOn) {
                Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            }

            // The rotation passed is 90 whatever the facing.
            cameraView.setupSurfaceView(camera, this, previewWidth, previewHeight, 90);

        } else if (id == R.id.btn_back) {
            onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_recorder_activity);
        initViews();
        openCamera(0);
        configureCamera();
        startEncoder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera again in case it is still held, then releases the encoder last.
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
        }
        camera = null;
        cameraView.removeAllViews();
        encoder.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseWakeLock();
        // The camera is released while paused so it can be opened again, with the same
        // cameraFacing, in onResume.
        cameraView.removeAllViews();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        acquireWakeLock();
        openCamera(cameraFacing);
        int degree = 90;
        cameraView.setupSurfaceView(camera, this, previewWidth, previewHeight, degree);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Holding the button resumes the encoder and starts the progress animation.
                encoder.resume();
                recordProgress.startProgress();
                recordButton.setBackgroundResource(R.mipmap.video_take_pre);
                break;
            case MotionEvent.ACTION_UP:
                // Both buttons become visible only after onNearLimit.
                if (publishButton.getVisibility() == View.VISIBLE && previewButton.getVisibility() == View.VISIBLE
                ) {
                    releaseCamera();
                    noTimeText.setVisibility(View.GONE);

                } else {
                    recordProgress.commitSegment();
                    recordButton.setBackgroundResource(R.mipmap.video_take);
                    encoder.pause();
                    noTimeText.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;

        }
        // Returning false leaves the event to the button's own handling.
        return false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Parameters are reapplied on every surface change before the camera is handed to the
        // encoder. The encoder rotation is 90 for the back camera and 270 for the front.
        configureCamera();
        encoder.setCamera(camera);
        int degree = cameraFacing == CameraInfo.CAMERA_FACING_BACK ? 90 : 270;
        encoder.setPreviewRotation(degree);

        // The preview starts only after the parameters are set and, in surfaceCreated, the display
        // is bound.
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Binds the camera's preview output to this holder; a failure is only printed.
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        holder.addCallback(null);
        try {
            if (camera != null) {
                // Clears the preview callback so that no frames are delivered after the surface is
                // gone.
                camera.setPreviewCallback(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
