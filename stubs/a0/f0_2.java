// Stand-in for a merged CameraX Runnable (CameraX is not served) under its shrunk name; kind 28, the only one called, is
// Camera2CameraControl.completeInFlightUpdate: the waiting completer gets null once and is cleared.
package a0;

public final class f0_2 implements Runnable {
    private final int kind;
    private final Object target;

    public f0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        x.c_2 control = (x.c_2) target;
        if (control.g != null) {
            control.g.a(null);
            control.g = null;
        }
    }
}
