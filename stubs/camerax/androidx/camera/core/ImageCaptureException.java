// Stand-in for androidx.camera.core.ImageCaptureException of CameraX (camera-core 1.0.x), which no registry serves
// here. What ImageCapture reports to OnImageSavedCallback.onError.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
