/*
 * Scans QR codes and barcodes from the camera or from a picked image, then acts on the decoded
 * text. The camera opens once the preview surface exists, and initCamera maps the on-screen scan
 * frame into camera-preview pixels held in the crop fields. Every decoded text, whether from
 * handleDecodeResult, a gallery image read with the ZXing QRCodeReader, or the "text" extra, ends
 * in decodeScanned. That method opens a link or screen, or sends a presenter request whose reply
 * in onReceive or onApiError restarts the preview. onPause quits the CaptureHandler and closes the
 * camera, and onResume reopens it.
 */
package com.mivara.client.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.QrScanBinding;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.manager.LocationHelper;
import com.mivara.client.i.account.ScanPresenter;
import com.mivara.client.utils.Base64Utils;
import com.mivara.client.utils.IntentUtils;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.dialog.PermissionDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zbar.lib.bitmap.BitmapLuminanceSource;
import com.zbar.lib.camera.CameraManager;
import com.zbar.lib.decode.CaptureHandler;
import com.zbar.lib.decode.InactivityTimer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二维码扫描
 */
public class CaptureActivity
        extends BaseActivity<QrScanBinding, ScanPresenter.ScanActionPresenter>
        implements SurfaceHolder.Callback, ScanPresenter.ScanView {

    /**
     * Created in initView, told of each decode in handleDecodeResult, and shut down in onDestroy.
     */
    private InactivityTimer inactivityTimer;
    /**
     * The scan-frame rectangle in camera-preview pixels, set by initCamera and exposed through the
     * getters.
     */
    private int cropLeft = 0;
    private int cropTop = 0;
    private int cropWidth = 0;
    private int cropHeight = 0;
    /**
     * A shared LocationHelper: it is started in onResume and stopped in onPause, and its
     * longitude, latitude and city go into the sign-in request.
     */
    private LocationHelper locationHelper;

    /**
     * initView handles the "text" extra as a scan result straight away. In that case onReceive
     * finishes the activity after the server reply instead of restarting the preview.
     */
    public static Intent newIntent(Context context, String initializeText) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("text", initializeText);
        return intent;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Coordinates are turned into strings by concatenation and posted to the
     * "/activity/sign/join/" path.
     */
    private void sendSignRequest(Context context, String uid, String activeid, double longitude, double latitude, String city) {
        presenter2.submitCallback(uid, activeid, longitude + "", latitude + "", city, "/activity/sign/join/");
    }

    /**
     * The coin callback sends only the uid; the other fields are empty.
     */
    private void sendCoinCallback(Context context, String uid) {
        presenter2.submitCallback(uid, "", "", "", "", "/coin/callback/coinback");
    }

    /**
     * Tells onResume whether the preview surface already exists, so it can open the camera at once
     * or wait for surfaceCreated.
     */
    private boolean hasSurface;
    private String initialText;

    /**
     * 扫描正确后的声音
     */
    private MediaPlayer beepPlayer;
    /**
     * Recomputed in each onResume; it is false whenever the ringer is not in normal mode.
     */
    private boolean playBeep;
    private static final float BEEP_VOLUME = 0.50f;
    /**
     * 扫描后是否震动
     */
    private boolean vibrate;

    /**
     * 震动时长
     */
    private static final long VIBRATE_DURATION_MS = 200L;

    /**
     * Null while paused. It is recreated by initCamera or decodeScanned, and restart_preview
     * messages sent to it resume scanning.
     */
    private CaptureHandler captureHandler;
    private boolean flashOn = false;

    /**
     * Shows the error, then restarts the preview so the user can scan again.
     */
    @Override
    public void onApiError(ApiException exception, String url) {
        super.onApiError(exception, url);
        ToastUtils.show(exception.toString());
        captureHandler.sendEmptyMessage(R.id.restart_preview);
    }

    /**
     * The reply object is cast to String for the toast. When a "text" extra was given the screen
     * closes; otherwise scanning restarts.
     */
    @Override
    public void onReceive(Object o, String url) {
        super.onReceive(o, url);
        ToastUtils.show((String) o);
        if (!TextUtils.isEmpty(initialText)) {
            finish();
        } else {
            captureHandler.sendEmptyMessage(R.id.restart_preview);
        }
    }

    /**
     * 初始化，须设置locationHelper
     */
    @Override
    protected void initView() {
        // LocationHelper.getInstance is used only when no helper is set yet.
        if (locationHelper == null) {
            locationHelper = LocationHelper.getInstance();
        }

        setHeaderText("二维码/条形码", false);
        baseBinding.titleBar.rightText.setTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        setNavigationIconRes(R.drawable.personal_center_reply_return);
        // 初始化 CameraManager
        CameraManager.init(getApplication());

        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

        initialText = getIntent().getStringExtra("text");
        // This is handled before the camera is opened. decodeScanned may try to build a
        // CaptureHandler here, and any exception from that is caught and shown as a toast.
        if (!TextUtils.isEmpty(initialText)) {
            handleResult(initialText);
        }
        contentBinding.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches call toggleTorch, so each tap simply flips the torch.
                if(torchOff){
                    toggleTorch();
                }else{
                    toggleTorch();
                }
            }
        });
        contentBinding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPickImage();
            }
        });

        // The scan line moves from the top of its parent to 90% of the parent height in 1500 ms. A
        // repeat count of -1 repeats it indefinitely, and REVERSE makes it sweep back up.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_PARENT, 0f
                , Animation.RELATIVE_TO_PARENT, 0.90f);
        translateAnimation.setDuration(1500);
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setInterpolator(new LinearInterpolator());
        contentBinding.flashlight.setAnimation(translateAnimation);

    }

    /**
     * 扫描成功，处理反馈信息
     */
    private void handleResult(String text) {
        decodeScanned(this, text);
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    /**
     * If the permission is granted, opens the gallery picker with request code 1. If it is denied
     * with no rationale to show, a PermissionDialog appears; any other denial does nothing.
     */
    public void requestPickImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 1);
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        new PermissionDialog(CaptureActivity.this, true).show();
                    }
                });
    }

    /**
     * May return null while the activity is paused.
     */
    public Handler getCaptureHandler() {
        return captureHandler;
    }

    public int getCropLeft() {
        return cropLeft;
    }

    public int getCropTop() {
        return cropTop;
    }

    /**
     * Entry point for a live camera decode: resets the inactivity timer, beeps and vibrates, then
     * routes the text.
     */
    public void handleDecodeResult(String text) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        handleResult(text);
    }

    @Override
    protected ScanPresenter.ScanActionPresenter createPresenter() {
        return new ScanPresenter().new ScanActionPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_scan;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result is treated as a picked image, whatever the request or result code.
        if (data == null) {
            return;
        }
        Bitmap scanBitmap;
        if (data == null) {
            return;
        }
        Uri imageUri = data.getData();
        ContentResolver cr = getContentResolver();
        try {
            // The stream is closed in the finally block even if decoding the bitmap throws.
            InputStream imageStream = cr.openInputStream(imageUri);
            try {
                scanBitmap = BitmapFactory.decodeStream(imageStream);
            } finally {
                if (imageStream != null) {
                    imageStream.close();
                }
            }
            Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
            // Tells ZXing to read the code's text as UTF-8.
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); //设置二维码内容的编码


            BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);
            // HybridBinarizer turns the bitmap's luminance into black and white for the reader;
            // QRCodeReader decodes QR codes only.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));
            com.google.zxing.qrcode.QRCodeReader reader = new com.google.zxing.qrcode.QRCodeReader();
            // When no code is found, decode throws and the catch block shows the same
            // could-not-recognise toast.
            Result result = reader.decode(binaryBitmap, hints);
            if (result != null) {
                handleResult(result.getText());
            } else {
                Toast.makeText(this, "无法识别该图片", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "无法识别该图片", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the inactivity timer and releases the beep player.
        inactivityTimer.shutdown();
        if (beepPlayer != null) {
            beepPlayer.stop();
            beepPlayer.release();
            beepPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler is quit and nulled so the next initCamera or decodeScanned builds a fresh
        // one.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        if (locationHelper != null) {
            locationHelper.stop();
        }
        try {
            CameraManager.get().closeDriver();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (locationHelper != null) {
            locationHelper.start(CaptureActivity.this);
        }
        SurfaceHolder surfaceHolder = contentBinding.preview.getHolder();
        if (hasSurface) {
            // activity在paused时但不会stopped,因此surface仍旧存在；
            // surfaceCreated()不会调用，因此在这里初始化camera
            initCamera(surfaceHolder);
        } else {
            // 重置callback，等待surfaceCreated()来初始化camera
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn the beep off.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeep();
        // Vibration is re-enabled on every resume, whatever the ringer mode.
        vibrate = true;
    }

    /**
     * 有关CameraSurface的回调方法
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice for the same surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Makes the next onResume wait for surfaceCreated before opening the camera.
        hasSurface = false;
    }

    /**
     * 处理扫描结果
     */
    public void decodeScanned(Context context, String yourRecognizedText) {
        // Checks run in this order: app deep link, JSON subscription, number-number-number
        // pattern, forum id, activity id, coin callback, http link, then a toast of the raw text.
        // Example: "12-34-56" only shows the sign-up toast, and the preview restarts.
        if (!TextUtils.isEmpty(yourRecognizedText)) {
            if (yourRecognizedText.contains("sampleapp://open?type")) {
                IntentUtils.openUrl(this, yourRecognizedText);
                finish();

            } else {
                // 活动二维码格式为 数字-数字-数字
                String REGEX = "(\\d+)-(\\d+)-(\\d+)";
                Pattern pattern = Pattern.compile(REGEX);
                Matcher matcher = pattern.matcher(yourRecognizedText);
                try {
                    // Text that is not JSON, or JSON without "type", throws JSONException, which
                    // is ignored so the other checks still run.
                    JSONObject jsonObject = new JSONObject(yourRecognizedText);
                    if (jsonObject.getString("type").equals("scansubscribe")) {
                        // Returns without restarting the preview; onReceive or onApiError restarts
                        // it after the reply.
                        presenter2.submitStatus(jsonObject.getString("prouid"),
                                jsonObject.getString("status"), "/daren/home/subscribe");
                        return;
                    }
                } catch (JSONException e) {

                }

                // matches() requires the whole text to fit the pattern, not just part of it.
                if (matcher.matches()) {
                    ToastUtils.show("活动报名");
                }//帖子板块二维码
                else if (!Base64Utils.extractForumId(yourRecognizedText).equals("")) {
                    ToastUtils.show("打开帖子板块");
                    try {
                        Intent intent = new Intent(context, WebBrowserActivity.class);
                        intent.putExtra("url", yourRecognizedText);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                } else if (!Base64Utils.extractActivityId(yourRecognizedText).equals("")) {//签到二维码
                    // Returns early, like the subscription branch, leaving the preview restart to
                    // the server reply.
                    sendSignRequest(context
                            , AccountManager.getInstance().getUid()
                            , Base64Utils.extractActivityId(yourRecognizedText)
                            , locationHelper.longitude
                            , locationHelper.latitude
                            , locationHelper.city);
                    return;
                } else if (yourRecognizedText.contains("/coin/callback/coinback")) {
                    sendCoinCallback(context, AccountManager.getInstance().getUid());
                    return;
                } else if (Base64Utils.startsWithScheme("http", yourRecognizedText)) {
                    // Every http branch below ends in finish(), even when no thread id could be
                    // extracted.
                    if (yourRecognizedText.contains("www.forum.example/thread") && yourRecognizedText.contains("-")) {//web
                        String tid = Base64Utils.extractThreadIdFromThread(yourRecognizedText);
                        if (!TextUtils.isEmpty(tid)) {
                            context.startActivity(WebBrowserActivity.createTidIntent(context, tid));
                        }
                    } else if (yourRecognizedText.contains("www.forum.example/forum.php?mod=viewthread") &&
                            yourRecognizedText.contains("&tid=")) {//web
                        String tid = Base64Utils.extractTidFromQuery(yourRecognizedText);
                        if (!TextUtils.isEmpty(tid)) {
                            // The extracted id may carry further query parameters, so only the
                            // part before the first "&" is kept; for example, "123&page=2" gives
                            // "123".
                            if (!tid.contains("&")) {
                                context.startActivity(WebBrowserActivity.createTidIntent(context, tid));
                            } else {
                                context.startActivity(WebBrowserActivity.createTidIntent(context
                                        , tid.split("&")[0]));
                            }
                        }
                    } else if (yourRecognizedText.contains("m2.forum.example/t") &&
                            yourRecognizedText.contains("-")) {//app
                        String tid = Base64Utils.extractTidFromMobile(yourRecognizedText);
                        if (!TextUtils.isEmpty(tid)) {
                            context.startActivity(WebBrowserActivity.createTidIntent(context, tid));
                        }
                    } else if (yourRecognizedText.contains("m2.forum.example/weixin/yitao/goodsdetail")) {//app
                        // Cuts the text at the first "&", then splits on "id=". Example:
                        // "m2.forum.example/weixin/yitao/goodsdetail?id=77&from=x" gives goodsId
                        // "77"; with no "id=" there is only one part and nothing opens.
                        String[] strings = yourRecognizedText.split("&")[0].split("id=");
                        if (strings.length > 1) {
                            Intent goodsIntent = new Intent(context, GoodsDetailActivity.class);
                            goodsIntent.putExtra("goodsId", strings[1]);
                            context.startActivity(goodsIntent);
                        }
                    } else {
                        // Any other http link opens in the in-app browser; the given context is
                        // cast to Activity here.
                        Intent browserIntent = new Intent((Activity) context, WebBrowserActivity.class);
                        browserIntent.putExtra("url", yourRecognizedText);
                        context.startActivity(browserIntent);
                    }
                    finish();
                } else {
                    ToastUtils.show(yourRecognizedText);
                }
            }
        } else {
            // Empty or null text only produces a toast before the preview restarts.
            ToastUtils.show(yourRecognizedText);
        }
        // Builds a handler if none exists, for example when a "text" extra arrived before the
        // camera opened, and then restarts the preview so scanning resumes.
        if (captureHandler == null) {
            try {
                captureHandler = new CaptureHandler(this);
            } catch (Exception e) {
                Toast.makeText(this, "无法识别该图片", Toast.LENGTH_SHORT).show();
            }
        }
        if (captureHandler != null) {
            captureHandler.sendEmptyMessage(R.id.restart_preview);
        }
    }

    public void setCropHeight(int cropHeight) {
        this.cropHeight = cropHeight;
    }

    public void setCropWidth(int cropWidth) {
        this.cropWidth = cropWidth;
    }

    /**
     * Changed only through setFlashOn; toggleTorch keeps the torch state in torchOff instead.
     */
    public boolean isFlashOn() {
        return flashOn;
    }

    public void setFlashOn(boolean flashOn) {
        this.flashOn = flashOn;
    }

    /**
     * 在相机初始化时，设置相机Surface以获得预览数据
     */
    private void initCamera(SurfaceHolder surfaceHolder) {

        try {
            // If opening the camera or reading its resolution fails, the method returns without
            // creating a handler, so no live decoding starts.
            CameraManager.get().openDriver(surfaceHolder);
            // 相机预览分辨率（竖屏，宽高互换）
            Point point = CameraManager.get().getCameraResolution();
            int width = point.y;
            int height = point.x;
            // 将扫描框从显示尺寸换算到相机尺寸

            int x = contentBinding.scanFrame.getLeft() * width / contentBinding.topBar.getWidth();
            int y = contentBinding.scanFrame.getTop() * height / contentBinding.topBar.getHeight();

            int scaledCropWidth = contentBinding.scanFrame.getWidth() * width / contentBinding.topBar.getWidth();
            int scaledCropHeight = contentBinding.scanFrame.getHeight() * height / contentBinding.topBar.getHeight();

            setCropLeft(x);
            setCropTop(y);
            setCropWidth(scaledCropWidth);
            setCropHeight(scaledCropHeight);

        } catch (IOException | RuntimeException ioe) {
            return;
        }
        // If the handler cannot be built after the camera opens, the activity closes.
        if (captureHandler == null) {
            try {
                captureHandler = new CaptureHandler(this);
            } catch (Exception e) {
                finish();
            }
        }
    }

    public void setCropLeft(int cropLeft) {
        this.cropLeft = cropLeft;
    }

    public void setCropTop(int cropTop) {
        this.cropTop = cropTop;
    }

    /**
     * 手机的闪光灯的开关
     */
    boolean torchOff = true ;

    protected void toggleTorch() {
        if (torchOff) {
            torchOff = false;
            CameraManager.get().openLight();
        } else {
            torchOff = true;
            CameraManager.get().closeLight();
        }
    }

    /**
     * 初始化提示音
     */
    private void initBeep() {
        // The player is built only once and is reused across resumes; it is not built while the
        // beep is off.
        if (playBeep && beepPlayer == null) {
            // MediaPlayer实例的同时，最好设置它的音频流的类型
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(completionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                beepPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                beepPlayer.prepare();
            } catch (IOException e) {
                // If loading the sound fails, the player stays null and playBeepAndVibrate skips
                // the sound.
                beepPlayer = null;
            }
        }
    }

    /**
     * 播放提示音并震动
     */
    private void playBeepAndVibrate() {
        // The beep needs both the ringer check from onResume and a loaded player; vibration
        // depends only on the vibrate flag.
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION_MS);
        }
    }

    /**
     * 提示音播放完后回到开头
     */
    private final MediaPlayer.OnCompletionListener completionListener =
            new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.seekTo(0);
                }
            };
}
