// Stand-in for androidx.camera.core.MeteringPointFactory of CameraX (camera-core 1.0.x), which no registry serves
// here. Turns a point of a view of the given size into a MeteringPoint.
package androidx.camera.core;

public class MeteringPointFactory {
    private final float width;
    private final float height;

    public MeteringPointFactory(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(width > 0 ? x / width : 0f, height > 0 ? y / height : 0f);
    }
}
