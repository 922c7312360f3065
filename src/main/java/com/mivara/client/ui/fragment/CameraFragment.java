/*
 * Runs a still-photo capture screen on the legacy android.hardware.Camera API. It opens a camera
 * into a surface preview, supports tap-to-focus, pinch zoom, flash cycling and front/back
 * switching, then shows the captured photo so the user can keep or retake it. Touches first pass
 * through onTouch, which records the finger position and the zoom gesture, and then reach onClick,
 * whose cases drive capture, review and camera switching. A shot goes from takePicture through
 * PictureCallback to processCapturedPhoto, which decodes and rotates it off the main thread and
 * stores it in capturedBitmap; btn_ok saves that bitmap and hands it to the JoinFunActivity
 * instance. While capturedBitmap is null, onResume reopens the camera and a screen wake lock, and
 * onPause releases both.
 */
package com.mivara.client.ui.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.FragmentCameraBinding;
import com.mivara.client.model.Folder;
import com.mivara.client.ui.activity.JoinFunActivity;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.ImageUtils;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.ToastUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class CameraFragment extends BaseFragment<FragmentCameraBinding, BasePresenter> implements View.OnClickListener, View.OnTouchListener {
    /**
     * Position of the last ACTION_DOWN, recorded in onTouch and read by onClick both for
     * tap-to-focus and for placing the focus marker.
     */
    private float touchX;
    private float touchY;

    /**
     * Holds MODE_PREVIEW or MODE_ZOOM; only MODE_ZOOM lets ACTION_MOVE change the zoom.
     */
    private int touchMode;

    private static final String WAKE_LOCK_TAG = "RecordActivity";

    static final int MODE_PREVIEW = 1;// 预览(待机)模式
    static final int MODE_ZOOM = 2;// 两个或更多手指已降低


    /**
     * The open camera, or null once released; openCamera, releaseCamera and surfaceDestroyed each
     * release it and set it back to null.
     */
    public Camera camera = null;
    /**
     * Id of the last camera opened successfully; btn_change switches only between 0 and 1.
     */
    private int cameraId = 0;
    protected int screenWidth = DeyiApplication.screenWidth;
    /**
     * Height of the preview area, the screen height minus 50 dp; it goes with screenWidth to
     * setupSurfaceView and to picture-size selection.
     */
    protected int previewHeight = DeyiApplication.screenHeight - DensityUtils.dp2px(getActivity(), 50.0F);

    /**
     * Flash cycle state read by toggleFlash: 0 at start and after AUTO, 1 after TORCH, 2 after
     * OFF.
     */
    private int flashMode = 0;
    /**
     * Flips on every camera switch; while true the flash button is hidden.
     */
    private boolean flashHidden;
    private PowerManager.WakeLock wakeLock;
    private Handler handler = new Handler();
    /**
     * Parameters shared by focusAt, setFocusArea and configurePreview; focusAt and
     * configurePreview each reload it from the camera before use.
     */
    private Camera.Parameters parameters;
    /**
     * The photo awaiting keep or retake; while non-null, onResume does not reopen the camera.
     */
    private Bitmap capturedBitmap;
    private ArrayList<Folder.PictureImage> pictures;

    public static CameraFragment newInstance(String jumpTo) {
        CameraFragment fragment = new CameraFragment();
        Bundle args = new Bundle();
        args.putString("jump_to", jumpTo);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        contentBinding.setClickListener(this);
        this.contentBinding.cameraView.setOnTouchListener(this);
        pictures = new ArrayList<>();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_camera;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cameraView:
                // onClick carries no coordinates, so tap-to-focus uses the last ACTION_DOWN point
                // that onTouch recorded.
                focusAt((int) touchX, (int) touchY);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(contentBinding.colorTagView.getLayoutParams());
                // Places the marker's top-left corner 60 px up and left of the tap point.
                layoutParams.setMargins((int) touchX - 60, (int) touchY - 60, 0, 0);
                contentBinding.colorTagView.setLayoutParams(layoutParams);
                contentBinding.colorTagView.setVisibility(View.VISIBLE);

                // Shrinks the marker from 3x to normal size about its centre over 800 ms, the same
                // delay after which the posted runnable hides it.
                ScaleAnimation sa = new ScaleAnimation(3f, 1f, 3f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                sa.setDuration(800);
                contentBinding.colorTagView.startAnimation(sa);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        contentBinding.colorTagView.setVisibility(View.INVISIBLE);

                    }
                }, 800);
                break;

            case R.id.take: //拍摄
                try {
                    // The progress bar is hidden again in the capture result consumer, or below if
                    // the call fails.
                    contentBinding.progressBar.setVisibility(View.VISIBLE);
                    // takePicture stops the preview; on success it stays stopped because the
                    // success consumer releases the camera.
                    camera.takePicture(null, null, new PictureCallback());
                } catch (Throwable t) {
                    t.printStackTrace();
                    contentBinding.progressBar.setVisibility(View.GONE);
                    ToastUtils.showToast("拍照失败，请稍后重试！");

                    try {
                        // Restarts the preview so another shot can be tried; a failure here is
                        // ignored.
                        camera.startPreview();
                    } catch (Throwable ignored) {
                    }
                }
                break;

            case R.id.btn_change://转换镜头
                int camId;
                // Toggles between ids 0 and 1; cameraId itself changes only if openCamera
                // succeeds.
                if (cameraId == 0) {
                    camId = 1;
                } else {
                    camId = 0;
                }
                (contentBinding.cameraView).clearPreview();
                openCamera(camId);
                // flashHidden alternates with each switch instead of following the camera id, so
                // it starts false and the first switch hides the flash button.
                flashHidden = !flashHidden;
                if (flashHidden) {
                    contentBinding.galleryIcon.setVisibility(View.GONE);
                } else {
                    contentBinding.galleryIcon.setVisibility(View.VISIBLE);

                    // When the new camera is missing or lists no flash modes, break leaves the
                    // switch here and skips the setupSurfaceView call below.
                    if (camera == null || camera.getParameters() == null
                            || camera.getParameters().getSupportedFlashModes() == null) {
                        break;

                    }
                    if (this.camera != null) {
                        Camera.Parameters parameters = camera.getParameters();
                        // A newly shown flash starts OFF, so the next toggleFlash tap moves it to
                        // AUTO.
                        this.flashMode = 2;
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        contentBinding.galleryIcon.setImageDrawable(ContextCompat.getDrawable(getJoinActivity(), R.drawable.video_recorder_flash_icon2));
                        this.camera.setParameters(parameters);
                    }
                }
                (contentBinding.cameraView).setupSurfaceView(this.camera, this.surfaceCallback, this.screenWidth, this.previewHeight, 0);
                break;

            case R.id.btn_flash://切换闪光灯
                toggleFlash(camera);
                break;

            case R.id.btn_close:
                getJoinActivity().finish();
                break;

            case R.id.btn_ok:
                // Cleared first so only the photo saved now is handed over.
                pictures.clear();
                try {
                    // Writes capturedBitmap into the camera directory; on IOException nothing is
                    // handed over and the screen stays in review mode.
                    String path = ImageUtils.saveToFile(FileUtils.getCameraDir(getJoinActivity()).toString(), true, capturedBitmap);
                    Folder.PictureImage picture = new Folder.PictureImage(path, UUID.randomUUID().toString());
                    pictures.add(picture);
                    getJoinActivity().onPicturesSelected(pictures);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btn_detele:
                // Retake: drops the photo, restores the capture controls and reopens the same
                // camera under a wake lock, as onResume does.
                capturedBitmap = null;
                releaseCamera();
                contentBinding.cameraView.setVisibility(View.VISIBLE);
                contentBinding.captureButton.setVisibility(View.VISIBLE);
                contentBinding.switchIcon.setVisibility(View.GONE);
                contentBinding.closeIcon.setVisibility(View.GONE);
                contentBinding.shutterIcon.setVisibility(View.GONE);
                acquireWakeLock();
                openCamera(cameraId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseWakeLock();
        releaseCamera();
    }

    protected void releaseWakeLock() {
        // Once the lock is null, further calls do nothing.
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    protected void onFragmentPause() {
        // onFragmentPause goes through onPause, so both paths release the camera and wake lock.
        super.onFragmentPause();
        onPause();
    }

    protected void acquireWakeLock() {
        // Creates and acquires at most one SCREEN_BRIGHT wake lock, which keeps the screen on
        // while the camera is open; a new one is made only after releaseWakeLock has cleared the
        // field.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getJoinActivity().getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, WAKE_LOCK_TAG);
            wakeLock.acquire();
        }
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the fragment the user is viewing opens the camera.
        if (!isVisibleToUser) {
            return;
        }
        // Pauses the activity's video recorder fragment, if set, before this one opens the camera.
        if (getJoinActivity().videoRecorderFragment != null)
            getJoinActivity().videoRecorderFragment.onPause();
        // While a photo awaits review the camera stays closed; otherwise onPause first drops any
        // camera and wake lock still held, so the open below starts from none.
        if (capturedBitmap == null) {
            onPause();
            acquireWakeLock();
            openCamera(cameraId);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void setFocusArea(int touchX, int touchY) {
        if (parameters.getMaxNumMeteringAreas() > 0 || parameters.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> areas = new ArrayList<>();
            //xy变换了
            int rectY = -touchX * 2000 / DeyiApplication.screenWidth + 1000;
            // Screen X maps reversed onto camera Y, and screen Y onto camera X, matching the
            // 90-degree display rotation; e.g. on a 1080 px wide screen, touchX 540 gives rectY =
            // -540*2000/1080 + 1000 = 0, the centre.
            int rectX = touchY * 2000 / DeyiApplication.screenHeight - 1000;

            // Each edge lies 100 from the centre but is pinned to -1000 or 1000 near the border;
            // e.g. rectY 1000 (touchX 0) gives top 900 and bottom 1000, an area only 100 high.
            int left = rectX < -900 ? -1000 : rectX - 100;
            int top = rectY < -900 ? -1000 : rectY - 100;
            int right = rectX > 900 ? 1000 : rectX + 100;
            int bottom = rectY > 900 ? 1000 : rectY + 100;
            Rect areaRect = new Rect(left, top, right, bottom);
            // Weight 800 on Camera.Area's 1..1000 scale; the same single area serves both metering
            // and focus where each is supported.
            areas.add(new Camera.Area(areaRect, 800));
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(areas);
            }
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(areas);
            }
        }

        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
    }

    /**
     * Uses JoinFunActivity's static instance rather than getActivity(), so that field must be set.
     */
    public JoinFunActivity getJoinActivity() {
        return JoinFunActivity.instance;
    }


    /**
     * Expects sizes sorted by ascending height and non-empty, since an empty list would leave pos
     * at -1. It returns the first size whose height equals height and whose width is at least
     * width; failing that, the first whose height reaches height; failing that, the tallest. E.g.
     * with 640x480, 1280x720 and 1920x1080, height 1080 and width 1800 give 1920x1080; if 1280x720
     * were the largest, it would be returned.
     */
    public Camera.Size findBestPictureSize(List<Camera.Size> sizes, int height, int width) {
        int pos = 0;
        for (Camera.Size size : sizes) {
            LogUtils.d("main", size.height + "===" + size.width);
            if (size.height == height && size.width >= width) {
                break;
            }
            pos++;
        }
        if (pos == sizes.size()) {
            pos = 0;
            for (Camera.Size size : sizes) {
                if (size.height >= height) {
                    break;
                }
                pos++;
            }
            if (pos == sizes.size()) {
                pos = sizes.size() - 1;
            }
        }
        return sizes.get(pos);
    }

    protected void openCamera(int camId) {

        // Any held camera is closed first, because opening a camera that is still held fails.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        try {
            Camera newCamera = Camera.open(camId);
            if (newCamera != null) {
                this.cameraId = camId;
                this.camera = newCamera;
                LogUtils.d("main", "prewidth---" + screenWidth + "===========preheight" + previewHeight);
                Camera.Parameters parameters = this.camera.getParameters();
                List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
                if (!CollectionUtils.isListEmpty(sizes)) {
                    // Sorted by height so that the first-match scans in findBestPictureSize pick
                    // the smallest size that fits.
                    Collections.sort(sizes, new Comparator<Camera.Size>() {
                        @Override
                        public int compare(Camera.Size o1, Camera.Size o2) {
                            return o1.height - o2.height;
                        }
                    });
                    // Screen width goes in as the size's height and preview height as its width,
                    // the axes swapped as for the 90-degree display rotation.
                    Camera.Size bestPictureSize = findBestPictureSize(sizes, screenWidth, previewHeight);
                    LogUtils.d("main22222", "拍照的图片尺寸是" + bestPictureSize.width + "height是=====" + bestPictureSize.height);
                    parameters.setPictureSize(bestPictureSize.width, bestPictureSize.height);
                    this.camera.setParameters(parameters);
                }

                (contentBinding.cameraView).setupSurfaceView(this.camera, this.surfaceCallback, screenWidth, previewHeight, 0);
            }


        } catch (Exception e) {
            // If Camera.open throws, camera stays null; if a later step throws, the opened camera
            // is kept without a picture size set.
            e.printStackTrace();
            ToastUtils.showToast("不能连接到相机");
        }

    }

    protected void releaseCamera() {
        // Does nothing before the view binding exists or when no camera is held; otherwise clears
        // the preview callback, stops, releases and empties cameraView.
        if (contentBinding == null || camera == null) {
            return;
        }
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        contentBinding.cameraView.removeAllViews();
    }

    /**
     * Ties the camera to the surface lifecycle: creation sets a 90-degree orientation and attaches
     * the holder, each change (re)starts the preview, and destruction releases the camera so it
     * must be reopened.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

            if (camera != null) {
                camera.startPreview();
            }
        }

        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            try {
                if (camera != null) {
                    camera.setDisplayOrientation(90);
                    camera.setPreviewDisplay(surfaceHolder);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            surfaceHolder.addCallback(null);
            try {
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

    /**
     * Runs after a successful autofocus: reloads the parameters, requests JPEG output,
     * continuous-picture focus from API 14 (auto below) and a 90-degree orientation, then restarts
     * the preview and cancels the finished autofocus cycle.
     */
    private void configurePreview() {
        parameters = camera.getParameters();
        parameters.setPictureFormat(ImageFormat.JPEG);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        setCameraRotation(parameters, camera);
        try {
            // Parameters are not applied on one device model checked through Build.MODEL;
            // elsewhere setParameters throws on values the camera rejects, which is only logged,
            // and the preview restarts anyway.
            if(!"MI 5s".equals(Build.MODEL)) {
                camera.setParameters(parameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        camera.startPreview();
        camera.cancelAutoFocus();
    }

    private void focusAt(int x, int y) {
        // Requires an open camera. The pending autofocus is cancelled before the shared parameters
        // field is loaded for setFocusArea, so the new area is applied before a fresh autofocus is
        // scheduled.
        camera.cancelAutoFocus();
        parameters = camera.getParameters();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            setFocusArea(x, y);
        }
        if(!"MI 5s".equals(Build.MODEL)) {
            camera.setParameters(parameters);
        }
        scheduleAutoFocus();
    }

    private void scheduleAutoFocus() {
        // Autofocus is started 100 ms later on the main thread, after a wait on a worker thread.
        // The camera may have been released by then, hence the null check.
        new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null == camera) return;
                        camera.autoFocus(new Camera.AutoFocusCallback() {
                            public void onAutoFocus(boolean success, Camera camera) {
                                // Only a successful focus reapplies the preview configuration;
                                // after a failed one the area-based parameters stay as set.
                                if (success) {
                                    configurePreview();
                                }
                            }
                        });
                    }
                });
            }
        }.start();
    }

    private final class PictureCallback implements Camera.PictureCallback {
        /**
         * JPEG callback, passed as takePicture's third argument, that hands the bytes on
         * unchanged.
         */
        public void onPictureTaken(byte[] bytes, Camera camera) {
            /**
             * 拍照完成
             *
             */
            processCapturedPhoto(bytes);
        }
    }

    private void processCapturedPhoto(final byte[] imageBytes) {
        // Decodes and rotates on an io thread and updates the UI on the main thread; the emitter
        // sends at most one bitmap and never completes.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap temp = null;
                // If the bytes do not decode, decodeByteArray returns null and getWidth below
                // throws, which sends the error to the error consumer.
                temp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                Matrix matrix = new Matrix();
                // Rotates 90 degrees; createBitmap sizes the result to the rotated bounds, so a
                // 1920x1080 image becomes 1080x1920 and the pivot does not change the output.
                matrix.setRotate(90, screenWidth, previewHeight);
                temp = Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp
                        .getHeight(), matrix, true);
                if (temp != null) {
                    emitter.onNext(temp);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // Shows the photo in place of the live view, swaps the capture controls
                        // for the review controls and releases the camera until a retake or resume
                        // reopens it.
                        contentBinding.progressBar.setVisibility(View.GONE);
                        if (bitmap != null) {
                            capturedBitmap = bitmap;
                            contentBinding.shutterIcon.setImageBitmap(bitmap);
                            contentBinding.shutterIcon.setVisibility(View.VISIBLE);
                            contentBinding.cameraView.setVisibility(View.GONE);
                            contentBinding.captureButton.setVisibility(View.GONE);
                            contentBinding.switchIcon.setVisibility(View.VISIBLE);
                            contentBinding.closeIcon.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getJoinActivity(), "拍照失败，请稍后重试！", Toast.LENGTH_LONG).show();
                        }
                        releaseCamera();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        contentBinding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(getJoinActivity(), "拍照失败，请稍后重试！", Toast.LENGTH_LONG).show();
                        // On failure the camera is kept and its preview restarted so another shot
                        // can be taken.
                        if (camera != null) {
                            camera.startPreview();
                        }
                    }
                });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        float distance;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                touchMode = MODE_PREVIEW;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = MODE_PREVIEW;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // The spacing when the second finger lands is the baseline for every later move; a
                // spacing of 10 px or less does not enter zoom mode.
                startDistance = getFingerSpacing(event);
                if (getFingerSpacing(event) > 10f) {
                    touchMode = MODE_ZOOM;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == MODE_ZOOM) {
                    distance = getFingerSpacing(event);
                    if (distance > 10f) {
                        // Relative change from the baseline, truncated to whole steps and added
                        // again on every move event; shrinking is multiplied by 10. E.g. baseline
                        // 200: spacing 500 gives 1.5, one step up; 300 gives 0.5, no step; 150
                        // gives -0.25*10 = -2.5, two steps down.
                        float tScale = (distance - startDistance) / startDistance;
                        if (tScale < 0) {
                            tScale = tScale * 10;
                        }
                        zoom((int) tScale);
                    }
                }
                break;
        }
        return false;
    }

    private float startDistance;

    /**
     * Distance between pointers 0 and 1; the event must hold at least two pointers, as it does on
     * POINTER_DOWN and on MOVE in zoom mode.
     */
    private float getFingerSpacing(MotionEvent event) {
        if (event == null) {
            return 0;
        }
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * Cycles TORCH, OFF, AUTO from flashMode 0 and sets the matching button icon; without a
     * camera, or when the camera lists no flash modes, nothing changes.
     */
    private void toggleFlash(Camera camera) {
        if (camera != null) {
            if (camera == null || camera.getParameters() == null
                    || camera.getParameters().getSupportedFlashModes() == null) {
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            if (this.flashMode == 0) {
                this.flashMode = 1;
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                contentBinding.galleryIcon.setImageDrawable(ContextCompat.getDrawable(getJoinActivity(), R.drawable.video_recorder_flash_icon));
            } else if (this.flashMode == 1) {
                this.flashMode = 2;
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                contentBinding.galleryIcon.setImageDrawable(ContextCompat.getDrawable(getJoinActivity(), R.drawable.video_recorder_flash_icon2));
            } else {
                this.flashMode = 0;
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                contentBinding.galleryIcon.setImageDrawable(ContextCompat.getDrawable(getJoinActivity(), R.drawable.video_recorder_flash_icon1));
            }
            camera.setParameters(parameters);
        }
    }

    private void setCameraRotation(Camera.Parameters params, Camera camera) {
        // From API 8 the preview display is turned 90 degrees through setDisplayOrientation; on
        // older levels only the JPEG rotation parameter is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            setDisplayOrientation(camera, 90);
        } else {
            params.setRotation(90);
        }
    }

    private void setDisplayOrientation(Camera camera, int angle) {
        Method setOrientationMethod;
        try {
            // Looked up by reflection; any failure is only logged and leaves the orientation
            // unchanged.
            setOrientationMethod = camera.getClass().getMethod("setDisplayOrientation", new Class[]{Integer.TYPE});
            if (setOrientationMethod != null) {
                setOrientationMethod.invoke(camera, new Object[]{Integer.valueOf(angle)});
            }
        } catch (Exception e) {
            LogUtils.d("Came_e", "图像出错");
        }
    }

    /**
     * Current zoom step; nothing here resets it, so it carries over when the camera is switched or
     * reopened.
     */
    int zoomLevel = 0;

    /**
     * Adds tScale to zoomLevel and clamps it to 0..getMaxZoom() (e.g. level 29 plus 3 with max 30
     * gives 30), then zooms smoothly if supported or sets the zoom directly. Exceptions, including
     * those from a null camera, are logged.
     */
    private void zoom(int tScale) {
        Camera.Parameters parameters = null;
        try {
            parameters = camera.getParameters();
            LogUtils.d("Camera", "Is support Zoom " + parameters.isZoomSupported());
            // 判断拍照设备是否支持缩放
            if (!parameters.isZoomSupported()) {
                return;
            }
            // 设置缩放级别
            zoomLevel = zoomLevel + tScale;

            // 限定缩放级别为0~maxZoom
            if (zoomLevel < 0) {
                zoomLevel = 0;
            } else if (zoomLevel > parameters.getMaxZoom()) {
                zoomLevel = parameters.getMaxZoom();
            }

            // 判断拍照设备是否支持平滑缩放
            if (!parameters.isSmoothZoomSupported()) {
                parameters.setZoom(zoomLevel);
                if(!"MI 5s".equals(Build.MODEL)) {
                    camera.setParameters(parameters);
                }
            } else {
                // Smooth zoom moves toward zoomLevel asynchronously, so zoomLevel is the target,
                // not the current zoom.
                camera.startSmoothZoom(zoomLevel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
