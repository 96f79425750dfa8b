// Stand-in for a merged CameraX lambda (CameraX is not served) under its shrunk name; kind 8, the only one called, is
// Camera2CameraControlImpl.updateSessionConfigAsync's resolver (eval.EvalFunction is the tree's Resolver). The stand-in
// camera has no capture session to wait for, so the update counts as done once updateSession ran.
package a2;

public final class h_2 implements eval.EvalFunction {
    private final int kind;
    private final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object attach(eval.EvalContext ctx) {
        ((app.camera2.CaptureControl) target).updateSession();
        ctx.result.delegate.set(null);
        return "updateSessionConfigAsync";
    }
}
