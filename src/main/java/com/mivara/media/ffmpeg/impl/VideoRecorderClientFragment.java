/*
 * Runs a hold-to-record camera screen. When the view is created it opens camera 0, picks a preview
 * size and frame rate, and builds a CameraRecorder that writes into the external cache directory.
 * Pressing the record button resumes the recorder and grows the progress strip. Releasing it
 * pauses the recorder and commits a segment, until the recorder's near-limit callback reveals the
 * publish and preview buttons; after that, the next release releases the camera and stops
 * recording. The camera is released on pause, hide and view destruction, and reopened on resume or
 * show; the SurfaceHolder callbacks attach it to the surface that CameraView creates.
 */
package com.mivara.media.ffmpeg.impl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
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

import com.mivara.media.ffmpeg.CameraRecorder;
import com.mivara.media.ffmpeg.R;
import com.mivara.media.ffmpeg.widget.CameraView;
import com.mivara.media.ffmpeg.widget.ProgressView;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoRecorderClientFragment extends Fragment implements CameraRecorder.RecordingListener, SurfaceHolder.Callback, View.OnTouchListener,
        View.OnClickListener {
    private static final String TAG = "RecordActivity";

    protected ProgressView progressView;
    protected Button recordButton;
    protected TextView previewButton, publishButton;
    protected CameraRecorder recorder;
    protected ProgressDialog progressDialog;
    public CameraView cameraView;
    protected SurfaceView previewSurface;
    protected PowerManager.WakeLock wakeLock;
    protected ImageButton changeCameraButton;

    /**
     * 预览宽度(适用于普通摄像头)
     */
    protected int previewWidth = 640;
    /**
     * 预览高度(适用于普通摄像头)
     */
    protected int previewHeight = 480;
    /**
     * 最小预览宽
     */
    protected int minPreviewWidth = 480;
    /**
     * 最小预览高
     */
    protected int minPreviewHeight = 480;
    /**
     * 视频最大时长(毫秒)
     */
    protected int maxDuration = 15 * 1000;
    /**
     * 视频最小时长(毫秒)
     */
    protected int minDuration = 3 * 1000;
    public Camera camera;

    /**
     * 压缩后的视频帧率, 也是编码过程的帧率
     */
    protected int frameRate = 15;

    /**
     * 视频比特率
     */
    protected int videoBitrate = 400000;

    /**
     * 关键帧间隔帧的个数, 譬如15帧/秒, 每2秒一帧关键帧画面,
     * 则关键帧间隔帧的个数应为 15 * 2 = 30帧
     */
    protected int keyFrameInterval = 30;

    /**
     * 压缩后的音频采样率
     */
    protected int audioSampleRate = 22050;

    /**
     * 压缩后指定的音频频率
     */
    protected int audioBitrate = 6400;

    /**
     * 编码后的帧率
     */
    protected int maxFrameRate = 30;


    protected boolean shown = false;


    /**
     * Returns the degrees for Camera.setDisplayOrientation. A back camera with orientation 90 on
     * an unrotated display gives (90 - 0 + 360) % 360 = 90. A front camera with orientation 270
     * gives (270 + 0) % 360 = 270, and mirroring then gives (360 - 270) % 360 = 90. On FROYO and
     * older the result stays 0.
     */
    public static int getDisplayOrientation(Activity activity, int cameraId) {
        int angle = 0;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            int rotation = getDisplayRotationDegrees(activity);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                angle = (info.orientation + rotation) % 360;
                angle = (360 - angle) % 360;
            } else {
                angle = (info.orientation - rotation + 360) % 360;
            }
        }

        return angle;
    }

    /**
     * Maps the display's Surface.ROTATION_* constant to degrees; any other value leaves 0.
     */
    public static int getDisplayRotationDegrees(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();

        int rotation = display.getRotation();
        int degress = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degress = 0;
                break;
            case Surface.ROTATION_90:
                degress = 90;
                break;
            case Surface.ROTATION_180:
                degress = 180;
                break;
            case Surface.ROTATION_270:
                degress = 270;
                break;
        }

        return degress;
    }

    /**
     * Dismisses the dialog that onStopping created and showed; only a stop requested with the
     * preview button's id (from onClick or resetRecordingUi) goes on to play the file.
     */
    @Override
    public void onFinish(int from) {
        progressDialog.dismiss();
        if (R.id.btn_preview == from) {
            //播放刚刚录制的视频
            Intent intent = new Intent();
            intent.putExtra("path", recorder.getEncoderOutputPath());
            intent.setClass(getActivity(), PreviewVideoActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The visibility of these two buttons is the flag onTouch checks on ACTION_UP: once both are
     * visible, the next release resets the screen instead of committing another segment.
     */
    @Override
    public void onNearLimit() {
        //显示发布与预览按钮
        publishButton.setVisibility(View.VISIBLE);
        previewButton.setVisibility(View.VISIBLE);
        publishButton.setBackground(null);
        publishButton.setText("下一步");
    }

    /**
     * Disables recording while the recorder stops. The dialog is created once and reused on later
     * stops.
     */
    @Override
    public void onStopping() {
        recordButton.setEnabled(false);
        recordButton.setBackgroundResource(R.mipmap.video_take_dis);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("处理中...");
        }
        progressDialog.show();
    }

    /**
     * Requires an open camera, so it must follow openCamera. It sets previewWidth and
     * previewHeight, which prepareRecorder and the surface setup read afterwards.
     */
    protected void applyCameraParameters() {
        if (camera == null)
            return;

        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // Sorts ascending by pixel area so that the loop below finds the smallest size that is
        // large enough.
        Collections.sort(sizes, new Comparator<Camera.Size>() {

            @Override
            public int compare(Camera.Size lhs, Camera.Size rhs) {
                int x = lhs.width * lhs.height;
                int y = rhs.width * rhs.height;
                return x - y;
            }
        });

        // Takes the first size with both sides at least the minimum, or the largest size if none
        // qualifies. For 320x240, 640x480 and 1280x720 with a 480 minimum the result is 640x480;
        // for 320x240 and 352x288 it is 352x288. An empty list keeps the previous values.
        for (int i = 0; i < sizes.size(); i++) {
            if (sizes.get(i).width >= minPreviewWidth && sizes.get(i).height >= minPreviewHeight
                    || i == sizes.size() - 1) {
                previewWidth = sizes.get(i).width;
                previewHeight = sizes.get(i).height;
                break;
            }
        }

        parameters.setPreviewSize(previewWidth, previewHeight);
        // Uses cameraId as set by openCamera, so after a switch the front-camera mirroring is
        // applied.
        int rotation = getDisplayOrientation(getActivity(), cameraId);
        camera.setDisplayOrientation(rotation);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            // Prefers continuous-picture focus, then continuous-video; otherwise the camera's
            // default focus mode stays.
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
        }
        //将帧率限制在相机支持的范围内
        int range[] = new int[2];
        parameters.getPreviewFpsRange(range);
        // The range is in thousandths of a frame per second. Min is rounded and max truncated:
        // 7500..30000 gives 8..30 and leaves 15 as is, while 20000..30000 raises frameRate to 20.
        // The clamped value stays in the field for later calls.
        if (range[0] > 0 && range[1] > 0) {
            int min = Math.round(range[0] / 1000f);
            int max = (int) (range[1] / 1000f);
            if (frameRate < min) {
                frameRate = min;
            } else if (frameRate > max) {
                frameRate = max;
            }
        }
        //将相机帧率设置为编码帧率
        parameters.setPreviewFpsRange(frameRate * 1000, frameRate * 1000);
        camera.setParameters(parameters);
    }


    /**
     * 预创建记录器实例用于创建编码器
     */
    protected void prepareRecorder() {
        // One timestamp names both the .mp4 and the .jpg, so the video and its cover share a base
        // name.
        String uniqueId = String.valueOf(System.currentTimeMillis());
        File file = new File(getActivity().getExternalCacheDir(), uniqueId + ".mp4");
        // This reads previewWidth and previewHeight, so applyCameraParameters must run first for
        // the chosen size to count.
        long memorySize = Runtime.getRuntime().maxMemory();
        double bytesPerPixel = 3.0 / 2.0;//每个像素占用的字节数
        // The frames that fit in half the heap. With a 268435456-byte heap and a 640x480 preview,
        // 268435456 * 0.5 / (640 * 480 * 1.5) = 291.
        memorySize = (int) (memorySize * 0.5 / (previewWidth * previewHeight * bytesPerPixel));
        // The recorder receives the minimum preview dimensions and the frame count computed above.
        recorder = new CameraRecorder(file.getAbsolutePath(), minPreviewWidth, minPreviewHeight, (int) memorySize);
        file = new File(getActivity().getExternalCacheDir(), uniqueId + ".jpg");//视频封面图片
        recorder.setOutputPath(file.getAbsolutePath());
        recorder.setListener(this);
        recorder.setMaxDuration(maxDuration);
        recorder.setWarningTimeMillis(minDuration);
        //编码的帧率,也就是最终保存的文件的帧率
        recorder.setFrameRate(frameRate);
        recorder.setVideoBitrate(videoBitrate);
        recorder.setKeyFrameInterval(keyFrameInterval);
        recorder.setAudioSampleRate(audioSampleRate);
        recorder.setAudioChunkSize(audioBitrate);

        //输出的帧率数量
        recorder.setOutputFrameRate(maxFrameRate);
        // A failed prepare is only logged and shown as a toast; recorder remains set, so later
        // calls still reach it.
        try {
            recorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "准备失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs from onCreateView before any camera is opened, so previewHeight here is still the field
     * default.
     */
    protected void bindViews(View view) {
        cameraView = (CameraView) view.findViewById(R.id.recorder_camera_view);
        ViewGroup.LayoutParams surfaceParams = cameraView.getLayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //将视频画面的显示宽设置为屏幕宽，高根据编码输出比例变化
        surfaceParams.width = metrics.widthPixels;
        // Height is screen width / minPreviewWidth * previewHeight; a 1080-pixel-wide screen with
        // 480 and 480 gives 1080.
        surfaceParams.height = (int) (1f * surfaceParams.width / minPreviewWidth * previewHeight);

        //视频生成进度条
        progressView = (ProgressView) view.findViewById(R.id.recorder_progress);
        // The strip is scaled in milliseconds, and 15000 matches maxDuration's default.
        progressView.setMax(15000f);

        recordButton = (Button) view.findViewById(R.id.btn_recorder);
        // The button uses a touch listener rather than a click listener, because recording follows
        // the press and release separately.
        recordButton.setOnTouchListener(this);

        //预览按钮
        previewButton = (TextView) view.findViewById(R.id.btn_preview);
        previewButton.setOnClickListener(this);

        //发布按钮
        publishButton = (TextView) view.findViewById(R.id.btn_publish);
        publishButton.setOnClickListener(this);

        //切换前置&后置摄像头
        changeCameraButton = (ImageButton) view.findViewById(R.id.btn_change_camera);
        changeCameraButton.setOnClickListener(this);

        //结束录制后展示的画面控件
        previewSurface = (SurfaceView) view.findViewById(R.id.preview_video);
    }

    /**
     * 申请指定index的摄像头
     */
    protected void openCamera(int index) {
        // Any held camera is released first, since another open would otherwise fail while it is
        // held.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        try {
            // The field is assigned only after a successful open; on an exception a toast is shown
            // and camera stays null.
            Camera camera = Camera.open(index);
            if (camera != null) {
                cameraId = index;
                this.camera = camera;
                // Registers this fragment as the surface callback, so surfaceCreated and
                // surfaceChanged attach and configure the new camera once the surface exists.
                cameraView.setupSurfaceView(camera, VideoRecorderClientFragment.this, previewWidth, previewHeight, 90);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "不能连接到相机", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called on the release after the near-limit callback. The camera view is set to GONE so that
     * onResume's fallback branch will not reopen the camera.
     */
    protected void resetRecordingUi() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            cameraView.removeAllViews();
        }
        progressView.clearSegments();
        // Passes the preview button's id so that onFinish launches PreviewVideoActivity with the
        // recorded file.
        recorder.stopRecording(R.id.btn_preview);
        //显示操作区域
        cameraView.setVisibility(View.GONE);
        progressView.setVisibility(View.INVISIBLE);
        previewSurface.setVisibility(View.VISIBLE);
        //录制按钮设置为不可点击
        recordButton.setEnabled(false);
        changeCameraButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Nulling the field lets acquireWakeLock create a fresh lock next time.
     */
    protected void releaseWakeLock() {

        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * 申请唤醒, 录制过程中不能待机
     */
    protected void acquireWakeLock() {
        // At most one lock is held; the screen-bright lock keeps the display on while recording.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "RecordActivity");
            wakeLock.acquire();
        }
    }


    /**
     * 当前摄像头及闪光灯状态
     */
    protected int cameraId = 0;
    protected boolean flashOn = false;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_preview:
                recorder.stopRecording(v.getId());
                break;
            case R.id.btn_change_camera:
                int nextCameraId;
                // The facing constants (back 0, front 1) are used directly as camera indices to
                // toggle between the two.
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    nextCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;

                } else {
                    nextCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                }
                //切换预览
                cameraView.clearPreview();
                openCamera(nextCameraId);
                // Torch mode is reapplied only on the back camera and only when flashOn is set.
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    if (flashOn) {
                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(parameters);
                    }
                }
                cameraView.setupSurfaceView(camera, this, previewWidth, previewHeight, 90);
                break;
            case R.id.btn_back:
                //跳出视频录制控件
                getActivity().onBackPressed();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound here, before onViewCreated opens the camera.
        View rootView = inflater.inflate(R.layout.video_recorder_frame, null);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The camera and the surface child are released before the recorder, so no preview frames
        // arrive after recorder.release().
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (cameraView != null) {
            cameraView.removeAllViews();
        }
        recorder.release();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding releases the camera for other users. Showing sets shown, which onResume reads,
        // and reopens the last cameraId.
        if (hidden) {
            shown = false;
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
                cameraView.removeAllViews();
            }
        } else {
            shown = true;
            acquireWakeLock();
            openCamera(cameraId);
            cameraView.setupSurfaceView(camera, this, previewWidth, previewHeight, 90);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The wake lock is released on every pause; onResume reacquires it only when shown is set.
        releaseWakeLock();
        // The camera is released while paused, so that other apps can open it; onResume reopens it.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        cameraView.removeAllViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // shown is false until onHiddenChanged(false) runs, so on the first resume the camera is
        // opened by onViewCreated instead; after a pause, which released it, a fragment that is not
        // hidden opens it again while its preview shows (resetRecordingUi hides it once recorded).
        if (shown) {
            // The shown path reacquires the wake lock and reopens the camera that onPause
            // released.
            acquireWakeLock();
            openCamera(cameraId);
        } else if (camera == null && !isHidden() && cameraView.getVisibility() == View.VISIBLE) {
            openCamera(cameraId);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN resumes encoding and starts a new pending strip segment; other actions, such
        // as ACTION_CANCEL, are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recorder.resume();
                progressView.startProgress();
                recordButton.setBackgroundResource(R.mipmap.video_take_pre);
                break;
            case MotionEvent.ACTION_UP:
                // Both buttons become visible only through onNearLimit.
                if (publishButton.getVisibility() == View.VISIBLE && previewButton.getVisibility() == View.VISIBLE) {
                    //发布与预览按钮可见时重置录制界面
                    resetRecordingUi();
                } else {
                    //如果按住录制键录制完毕又松开了按键
                    progressView.commitSegment();
                    recordButton.setBackgroundResource(R.mipmap.video_take);
                    recorder.pause();
                }
                break;
        }

        // Returning false passes each event on to the Button's own handling. Because the Button is
        // clickable, it keeps the gesture, so ACTION_UP still arrives here.
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the camera must be open before parameters are applied, and the chosen
        // preview size must exist before prepareRecorder sizes its frame count.
        openCamera(0);
        applyCameraParameters();
        prepareRecorder();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        // Parameters are reapplied on every surface change, including after a camera switch,
        // before the camera is handed to the recorder and the preview starts.
        applyCameraParameters();
        //传入图片数据开始编码
        recorder.setCamera(camera);
        //使图片编码时正好是之前预览时的角度
        recorder.setPreviewRotation(cameraId == 0 ? 90 : 270);
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Binds the preview to the surface CameraView created; an IOException is only logged.
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        holder.addCallback(null);
        try {
            // Stops frame delivery to any preview callback once the surface is gone; errors are
            // only logged.
            if (camera != null) {
                camera.setPreviewCallback(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
