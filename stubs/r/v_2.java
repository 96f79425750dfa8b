// Stand-in for CameraX's Camera2CameraImpl (CameraX is not served) under its shrunk name, compile only (DeferredAction 1,
// its setActiveResumingMode body, which nothing creates): m0_3 = mIsActiveResumingMode, r0 = the internal state's
// ordinal (4 = PENDING_OPEN), I = tryForceOpenCameraDevice.
package r;

public abstract class v_2 {
    public boolean m0_3;
    public int r0;

    public abstract void I(boolean fromScheduledCameraReopen);
}
