package valbedor;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;

import camera.CameraController;

import compose.CacheEntry;

import functions.ModeChangeCallback;

import java.util.concurrent.ExecutorService;

/**
 * The DisposableEffect of WireUtil.QrCodeScanner, keyed on enabled and the lifecycle owner: scanning is on while the
 * scanner is enabled and off once the effect is disposed. Binding the camera to the lifecycle (CameraBindTask, with
 * the QR analyzer) is not joined here yet.
 */
public final class QrScanEffect implements ModeChangeCallback {
    public final boolean enabled;
    public final Context context;
    public final ExecutorService executor;
    public final androidx.lifecycle.t_2 lifecycleOwner;
    public final CameraController controller;
    public final CacheEntry scanning;
    public final ModeChangeCallback onQrCodeDetected;

    public QrScanEffect(boolean enabled, Context context, ExecutorService executor, androidx.lifecycle.t_2 lifecycleOwner, CameraController controller, CacheEntry scanning, ModeChangeCallback onQrCodeDetected) {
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
        this.scanning.setValue(this.enabled);
        CacheEntry state = this.scanning;
        return (DisposableEffectResult) () -> state.setValue(Boolean.FALSE);
    }
}
