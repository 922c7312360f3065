// Stand-in for androidx.camera.core.Camera of CameraX (camera-core 1.0.x), which no registry serves here. A camera is
// a device: this build has none, so no Camera is ever handed out (ProcessCameraProvider.bindToLifecycle fails).
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();
}
