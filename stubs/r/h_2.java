// Stand-in for CameraX's Camera2CameraControlImpl (CameraX is not served) under its shrunk name; the tree's stand-in is
// app.camera2.CaptureControl.
package r;

public interface h_2 extends app.camera2.CaptureControl {
}
