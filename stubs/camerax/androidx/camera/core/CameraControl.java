// Stand-in for androidx.camera.core.CameraControl of CameraX (camera-core 1.0.x), which no registry serves here.
// A camera is a device: this build has none (see Camera).
package androidx.camera.core;

public interface CameraControl {
    void startFocusAndMetering(FocusMeteringAction action);
}
