// Stand-in for androidx.camera.core.FocusMeteringAction of CameraX (camera-core 1.0.x), which no registry serves
// here. The point a CameraControl focuses and meters on.
package androidx.camera.core;

public final class FocusMeteringAction {
    final MeteringPoint point;

    FocusMeteringAction(MeteringPoint point) {
        this.point = point;
    }

    public static final class Builder {
        private final MeteringPoint point;

        public Builder(MeteringPoint point) {
            this.point = point;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(point);
        }
    }
}
