// Stand-in for CameraX's ImageAnalysis under its shrunk name: D = setAnalyzer(executor, analyzer); Analyzer =
// ImageAnalysis.Analyzer (analyze one frame, which the analyzer closes).
package y;

import java.util.concurrent.Executor;

public final class b0_2 {
    public final a0.y0_2 config;
    public volatile Executor executor;
    public volatile Analyzer analyzer;

    public b0_2(a0.y0_2 config) {
        this.config = config;
    }

    public void D(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public interface Analyzer {
        void analyze(utils.ImageProxy image);
    }
}
