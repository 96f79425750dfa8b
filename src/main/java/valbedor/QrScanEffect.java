/*
 * Starts the camera QR scan when the effect runs and returns the cleanup that stops it. Each run
 * writes enabled into the shared scanning state and asks for the camera provider. It then queues
 * CameraBindTask on the main executor with the holder, the state and the detection callback. The
 * returned DisposableEffectResult turns the state off and unbinds through whatever the holder
 * holds by then.
 */
package valbedor;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.content.ContextCompat;

import app.valbedor.CameraBindTask;

import camera.CameraController;

import compose.CacheEntry;

import functions.ComposeFunction1;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * The DisposableEffect of WireUtil.QrCodeScanner, keyed on enabled and the lifecycle owner: scanning is on while the
 * scanner is enabled and off once the effect is disposed. Once the camera provider is there, CameraBindTask binds the
 * preview and the QR analyzer (frames decoded on executor, a found code to onQrCodeDetected on the main thread) to
 * the lifecycle; disposing unbinds them.
 */
public final class QrScanEffect implements ComposeFunction1 {
    public final boolean enabled;
    public final Context context;
    public final ExecutorService executor;
    public final androidx.lifecycle.t_2 lifecycleOwner;
    public final CameraController controller;
    public final CacheEntry scanning;
    public final ComposeFunction1 onQrCodeDetected;

    public QrScanEffect(boolean enabled, Context context, ExecutorService executor, androidx.lifecycle.t_2 lifecycleOwner, CameraController controller, CacheEntry scanning, ComposeFunction1 onQrCodeDetected) {
        this.enabled = enabled;
        this.context = context;
        this.executor = executor;
        this.lifecycleOwner = lifecycleOwner;
        this.controller = controller;
        this.scanning = scanning;
        this.onQrCodeDetected = onQrCodeDetected;
    }

    @Override
    public final Object invoke(Object scope) {
        // The same state object goes to CameraBindTask and to the dispose lambda, so both see this
        // write and the later false.
        this.scanning.setValue(this.enabled);
        CacheEntry state = this.scanning;
        b7.u_2 cameraHolder = new b7.u_2();
        d0.b_2 providerFuture = n0.d_2.getInstance(this.context);
        Executor mainExecutor = ContextCompat.getMainExecutor(this.context);
        ComposeFunction1 detected = this.onQrCodeDetected;
        // A callback that is already an a7.c_2 passes through unchanged; any other is wrapped in a
        // method reference that forwards to its invoke.
        a7.c_2 onDetected = detected instanceof a7.c_2 ? (a7.c_2) detected : detected::invoke;
        providerFuture.addListener(new CameraBindTask(cameraHolder, providerFuture, new l0.b_2(), this.executor, this.lifecycleOwner,
                this.controller, state, mainExecutor, onDetected), mainExecutor);
        return (DisposableEffectResult) () -> {
            state.setValue(Boolean.FALSE);
            // K is still null if nothing has filled it before disposal, as when the provider
            // future has not completed yet; then there is nothing to unbind.
            if (cameraHolder.K != null) {
                ((n0.d_2) cameraHolder.K).f();
            }
        };
    }
}
