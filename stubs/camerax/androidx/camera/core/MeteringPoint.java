// Stand-in for androidx.camera.core.MeteringPoint of CameraX (camera-core 1.0.x), which no registry serves here.
// A point of the preview for focus and metering, in 0..1 of its width and height.
package androidx.camera.core;

public class MeteringPoint {
    final float x;
    final float y;

    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
