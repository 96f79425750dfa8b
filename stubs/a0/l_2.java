// Stand-in for CameraX's CameraCaptureCallbacks.ComboCameraCaptureCallback under its shrunk name (a type only).
package a0;

public abstract class l_2 extends k_2 {
}
