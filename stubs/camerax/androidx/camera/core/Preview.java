// Stand-in for androidx.camera.core.Preview of CameraX (camera-core 1.0.x), which no registry serves here. A camera
// is a device: this build has none, so the surface provider it is given never gets a frame.
package androidx.camera.core;

import android.util.Size;

public final class Preview extends UseCase {
    SurfaceProvider surfaceProvider;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** What shows the frames (a PreviewView). */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Builder setTargetResolution(Size size) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
