// Stand-in for CameraX camera2's CaptureCallbackAdapter under its shrunk name: wraps a CameraCaptureCallback.
package r;

public final class y_2 {
    public final a0.k_2 callback;

    public y_2(a0.k_2 callback) {
        this.callback = callback;
    }
}
