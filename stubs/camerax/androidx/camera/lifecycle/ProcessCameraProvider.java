// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider of CameraX (camera-lifecycle 1.0.x), which no registry
// serves here. A camera is a device: this build has none. The provider is ready at once and lists the back and the
// front lens, so a camera screen comes up; binding use cases to a lens then fails as no camera device opens (the
// callers catch that: "camera unavailable"), and an unbound capture reports its error through its callback.
// The lifecycle owner is the support library's (android.arch.lifecycle), which the app's support fragments are.
package androidx.camera.lifecycle;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new Ready<>(INSTANCE);
    }

    public boolean hasCamera(CameraSelector cameraSelector) {
        return cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA || cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA;
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        throw new IllegalStateException("No camera device can be opened in this build");
    }

    public void unbindAll() {
    }

    /** A future that is done from the start: listeners run at once on their executor. */
    private static final class Ready<V> implements ListenableFuture<V> {
        private final V value;

        Ready(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
