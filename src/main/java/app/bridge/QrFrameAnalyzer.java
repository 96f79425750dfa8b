/*
 * Runs once per camera frame on the analyzer's executor. The frame becomes a Bitmap and is
 * decoded, and any text found is posted to the main executor for the callback.
 */
package app.bridge;

import android.graphics.Bitmap;

import app.scan.QrDecoderKt;
import app.wire.WireUtil;

import java.util.concurrent.Executor;

import q1.s0_2;

/**
 * The QR scanner's frame analyzer (CameraBindTask's ImageAnalysis). While scanState is true, each frame is decoded;
 * the first code found turns scanning off and goes, as text, to onDetected on the main executor.
 */
public final class QrFrameAnalyzer implements y.b0_2.Analyzer {
    public final s0_2 scanState;
    public final Executor mainExecutor;
    public final a7.c_2 onDetected;

    public QrFrameAnalyzer(s0_2 scanState, Executor mainExecutor, a7.c_2 onDetected) {
        this.scanState = scanState;
        this.mainExecutor = mainExecutor;
        this.onDetected = onDetected;
    }

    @Override
    public void analyze(utils.ImageProxy image) {
        try {
            // Anything other than exactly TRUE, including null, skips decoding.
            if (!Boolean.TRUE.equals(this.scanState.getValue())) {
                return;
            }
            Bitmap frame = WireUtil.imageProxyToBitmap(image);
            String text = QrDecoderKt.decodeQrCode(frame);
            if (text != null) {
                // The flag is turned off before the post, so frames analysed later stop at the
                // check above.
                this.scanState.setValue(Boolean.FALSE);
                this.mainExecutor.execute(() -> this.onDetected.e(text));
            }
        } finally {
            // Closing in finally releases the frame on every path, including the early return and
            // a decoding exception.
            image.close();
        }
    }
}
