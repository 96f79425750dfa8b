// Stand-in for CameraX's CameraCaptureCallback under its shrunk name (a type only).
package a0;

public abstract class k_2 {
}
