// Stand-in for CameraX's ImageAnalysisConfig under its shrunk name, with its options L (backpressure strategy) and
// O (output image format).
package a0;

public final class y0_2 {
    public static final c_2 L = new c_2("camerax.core.imageAnalysis.backpressureStrategy");
    public static final c_2 O = new c_2("camerax.core.imageAnalysis.outputImageFormat");

    public final app.bridge.q1_2 options;

    public y0_2(app.bridge.q1_2 options) {
        this.options = options;
    }
}
