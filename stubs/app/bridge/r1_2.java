// Stand-in for CameraX's PreviewConfig under its shrunk name: the use case's options.
package app.bridge;

public final class r1_2 {
    public final q1_2 options;

    public r1_2(q1_2 options) {
        this.options = options;
    }
}
