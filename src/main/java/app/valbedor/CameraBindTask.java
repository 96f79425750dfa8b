/*
 * Stores providerFuture's result in cameraHolder.K, builds a preview use case given previewView's
 * surface provider, and builds an analysis use case whose QrFrameAnalyzer runs on executorService.
 * It then calls provider.f() and passes lifecycle, DEFAULT_BACK_CAMERA, preview and analysis to
 * provider.c. cameraHolder.K is shared, so later readers of it see the provider this run stored.
 * Any exception in these steps is logged under the QrScannerView tag and followed by provider.f()
 * on whatever provider cameraHolder.K then holds.
 */
package app.valbedor;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.b1_2;
import app.bridge.k1_2;
import app.bridge.q1_2;
import app.bridge.r1_2;

import android.util.Log;

import app.bridge.QrFrameAnalyzer;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import q1.s0_2;

import app.utils.y0_2;

public final class CameraBindTask implements Runnable {
    public final b7.u_2 cameraHolder;
    public final d0.b_2 providerFuture;
    public final l0.b_2 lifecycleOwner;
    public final ExecutorService executorService;
    public final androidx.lifecycle.t_2 lifecycle;
    public final o0.k_2 previewView;
    public final s0_2 scanCallback;
    public final Executor executor;
    public final a7.c_2 analyzerCallback;

    public CameraBindTask(b7.u_2 cameraHolder, d0.b_2 providerFuture, l0.b_2 lifecycleOwner, ExecutorService executorService, androidx.lifecycle.t_2 lifecycle, o0.k_2 previewView, s0_2 scanCallback, Executor executor, a7.c_2 analyzerCallback) {
        this.cameraHolder = cameraHolder;
        this.providerFuture = providerFuture;
        this.lifecycleOwner = lifecycleOwner;
        this.executorService = executorService;
        this.lifecycle = lifecycle;
        this.previewView = previewView;
        this.scanCallback = scanCallback;
        this.executor = executor;
        this.analyzerCallback = analyzerCallback;
    }

    @Override
    public final void run() {
        b7.u_2 cameraHolder = this.cameraHolder;
        d0.b_2 providerFuture = this.providerFuture;
        l0.b_2 lifecycleOwner = this.lifecycleOwner;
        ExecutorService executorService = this.executorService;
        androidx.lifecycle.t_2 lifecycle = this.lifecycle;
        o0.k_2 previewView = this.previewView;
        s0_2 scanCallback = this.scanCallback;
        Executor executor = this.executor;
        a7.c_2 analyzerCallback = this.analyzerCallback;
        try {
            // Assigned before any use case is built, so the catch block can reach this provider
            // even when a later step fails; if get() itself throws, K keeps its earlier value.
            cameraHolder.K = providerFuture.get();
            // Preview use case; the same option value is also applied to the analysis use case
            k1_2 previewOptions = new m0.d_2(6).b;
            a0.c_2 optionKey = b1_2.p;
            previewOptions.r(optionKey, lifecycleOwner);
            r1_2 previewConfig = new r1_2(q1_2.a(previewOptions));
            b1_2.y(previewConfig);
            y0_2 preview = new y0_2(previewConfig);
            preview.p = y0_2.w;
            preview.C(previewView.getSurfaceProvider());
            // Analysis gets the same optionKey value as the preview plus two extra options. It
            // runs on executorService, and scanCallback, executor and analyzerCallback go into
            // QrFrameAnalyzer.
            k1_2 analysisOptions = new m0.d_2(4).b;
            analysisOptions.r(optionKey, lifecycleOwner);
            analysisOptions.r(a0.y0_2.L, 0);
            analysisOptions.r(a0.y0_2.O, 1);
            a0.y0_2 analysisConfig = new a0.y0_2(q1_2.a(analysisOptions));
            b1_2.y(analysisConfig);
            y.b0_2 analysis = new y.b0_2(analysisConfig);
            analysis.D(executorService, new QrFrameAnalyzer(scanCallback, executor, analyzerCallback));
            // Drop any earlier binding before binding preview and analysis to the back camera
            n0.d_2 provider = (n0.d_2) cameraHolder.K;
            if (provider != null) {
               provider.f();
            }

            provider = (n0.d_2) cameraHolder.K;
            if (provider != null) {
               y.o_2 backCamera = y.o_2.c;
               // Throws if the static selector is null, and the catch below then logs that failure
               // and calls provider.f().
               Intrinsics.checkNotNullExpressionValue(backCamera, "DEFAULT_BACK_CAMERA");
               provider.c(lifecycle, backCamera, preview, analysis);
            }
        } catch (Exception e) {
           Log.w("QrScannerView", "camera bind failed", e);
           n0.d_2 provider = (n0.d_2) cameraHolder.K;
           if (provider != null) {
               provider.f();
           }
        }
    }
}
