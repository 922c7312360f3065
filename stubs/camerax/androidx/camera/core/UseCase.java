// Stand-in for androidx.camera.core.UseCase of CameraX (androidx.camera:camera-core 1.0.x), which no registry
// serves here. The base of Preview, ImageCapture and VideoCapture. A camera is a device: this build has none, so
// ProcessCameraProvider binds no use case to one.
package androidx.camera.core;

public abstract class UseCase {
}
