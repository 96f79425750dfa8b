// Stand-in for CameraX's ImageOutputConfig under its shrunk name: p = its resolution-selector option, y = validateConfig
// (the stand-in camera takes every configuration).
package app.bridge;

public final class b1_2 {
    public static final a0.c_2 p = new a0.c_2("camerax.core.imageOutput.resolutionSelector");

    public static void y(Object config) {
    }
}
