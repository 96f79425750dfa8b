// Stand-in for CameraX's Camera2CameraControl (camera2 interop; CameraX is not served) under its shrunk name:
// a = mIsActive, b = mPendingUpdate, c = mCamera2CameraControlImpl, d = mExecutor, g = mCompleter.
package x;

import java.util.concurrent.Executor;

public final class c_2 {
    public boolean a;
    public boolean b;
    public final r.h_2 c;
    public final Executor d;
    public b4.i_2 g;

    public c_2(r.h_2 control, Executor executor) {
        this.c = control;
        this.d = executor;
    }
}
