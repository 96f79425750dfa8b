// Stand-in for CameraX's use-case builders (merged) under their shrunk name, by kind (6 Preview, 4 ImageAnalysis):
// b = the builder's mutable configuration.
package m0;

public final class d_2 {
    public final int kind;
    public final app.bridge.k1_2 b = new app.bridge.k1_2();

    public d_2(int kind) {
        this.kind = kind;
    }
}
