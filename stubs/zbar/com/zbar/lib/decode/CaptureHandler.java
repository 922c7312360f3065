// Stand-in for the ZBar scanner's (com.zbar.lib) decode.CaptureHandler: runs the camera preview of the scan
// activity and decodes its frames, inside the activity's crop box, with ZXing (served) on a worker thread.
// The vendored scanner called back into the app's scan activity; a library can't name that class, so the calls
// go by name to its public getCropLeft/getCropTop/getCropWidth/getCropHeight and handleDecodeResult(String).
package com.zbar.lib.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zbar.lib.camera.CameraManager;

import java.lang.reflect.Method;

public class CaptureHandler extends Handler {
    // Own message codes; any other message (the activity's restart_preview id) restarts preview and decoding.
    private static final int DECODE = -101, DECODE_SUCCEEDED = -102, DECODE_FAILED = -103, AUTO_FOCUS = -104;

    private final Activity activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private boolean running;
    private boolean quit;

    public CaptureHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message msg) {
        if (quit) {
            return;
        }
        switch (msg.what) {
            case DECODE_SUCCEEDED:
                running = false;
                call("handleDecodeResult", (String) msg.obj);
                break;
            case DECODE_FAILED:
                if (running) {
                    CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
                }
                break;
            case AUTO_FOCUS:
                if (running) {
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            default:
                restartPreviewAndDecode();
                break;
        }
    }

    /** Stops decoding and the preview, and ends the worker thread. */
    public void quit() {
        quit = true;
        running = false;
        CameraManager.get().stopPreview();
        decodeThread.quit();
        removeCallbacksAndMessages(null);
    }

    private void restartPreviewAndDecode() {
        if (!running) {
            running = true;
            CameraManager.get().startPreview();
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
            CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
        }
    }

    // On the worker thread: the frame is landscape; turn it upright, as the activity's crop box is, and decode.
    private void decode(byte[] data, int width, int height) {
        byte[] upright = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                upright[x * height + height - y - 1] = data[x + y * width];
            }
        }
        int w = height, h = width;
        int left = clamp(intCall("getCropLeft"), 0, w - 1), top = clamp(intCall("getCropTop"), 0, h - 1);
        int cropWidth = clamp(intCall("getCropWidth"), 1, w - left), cropHeight = clamp(intCall("getCropHeight"), 1, h - top);
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(upright, w, h, left, top, cropWidth, cropHeight, false);
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception notFound) {
            // no code in this frame
        }
        if (result != null) {
            obtainMessage(DECODE_SUCCEEDED, result.getText()).sendToTarget();
        } else {
            sendEmptyMessage(DECODE_FAILED);
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private int intCall(String name) {
        Object value = call(name, null);
        return value instanceof Integer ? (Integer) value : 0;
    }

    private Object call(String name, String arg) {
        try {
            if (arg == null) {
                return activity.getClass().getMethod(name).invoke(activity);
            }
            Method method = activity.getClass().getMethod(name, String.class);
            return method.invoke(activity, arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the scan activity lacks " + name, e);
        }
    }
}
