// Stand-in for CameraX camera2's CaptureCallbackContainer under its shrunk name: a = the camera2 callback it holds.
package r;

public abstract class h0_2 extends a0.k_2 {
    public Object a;
}
