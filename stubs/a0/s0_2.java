// Stand-in for CameraX's CameraControl.OperationCanceledException (CameraX is not served) under its shrunk name.
package a0;

public final class s0_2 extends Exception {
    public s0_2(String message) {
        super(message);
    }
}
