/*
 * A single Runnable that carries four untyped values and picks its work from kind. Kind 0 runs a
 * TunOpenTask and hands back its int result or exception through atomics and a latch. Kind 1
 * releases a TextureViewImpl surface, and the rest forward a camera capture event to the wrapped
 * CaptureCallback. Each case casts its four slots to fixed types, so the constructor arguments
 * must be given in the order that case reads them.
 */
package app.tunnel2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import app.utils.ReleaseCallback;

import app.bridge.SurfaceReleaser;

import app.surface.SurfaceCallback;

import app.view.TextureViewImpl;

import app.camera.CaptureCallbackWrapper;

import app.logging.CameraLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the case in run: 2 is a completed capture, 3 a progressed capture, and any value
     * other than 0 to 3 is treated as a capture failure.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CallbackRunnable(Object first, Object second, Object third, Object fourth, int arg) {
        this.kind = arg;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AtomicInteger atomicInteger = (AtomicInteger) this.first;
                TunOpenTask tunOpenTask = (TunOpenTask) this.second;
                AtomicReference atomicReference = (AtomicReference) this.third;
                CountDownLatch countDownLatch = (CountDownLatch) this.fourth;
                try {
                    // When the task throws, the result slot keeps its earlier value; only
                    // Exception is caught here, so anything else propagates out of run.
                    atomicInteger.set(((Number) tunOpenTask.invoke()).intValue());
                    return;
                } catch(Exception e) {
                    atomicReference.set(e);
                    return;
                } finally {
                    // Counts down in every outcome, including a propagating Error, so the thread
                    // waiting on the latch wakes after success or failure alike.
                    countDownLatch.countDown();
                }
            case 1:
                TextureViewImpl textureViewImpl = (TextureViewImpl) this.first;
                Surface surface = (Surface) this.second;
                SurfaceCallback surfaceCallback = (SurfaceCallback) this.third;
                ReleaseCallback releaseCallback = (ReleaseCallback) this.fourth;
                CameraLog.logDebug("TextureViewImpl", "Safe to release surface.");
                // The releaser is released and cleared before the surface itself is released.
                SurfaceReleaser surfaceReleaser = textureViewImpl.releaser;
                if (surfaceReleaser != null) {
                    surfaceReleaser.release();
                    textureViewImpl.releaser = null;
                }
                surface.release();
                // Each field is cleared only if it still holds the instance captured for this
                // release, so a callback set afterwards for a newer surface is kept.
                if (textureViewImpl.surfaceCallback == surfaceCallback) {
                    textureViewImpl.surfaceCallback = null;
                }
                if (textureViewImpl.readyCallback == releaseCallback) {
                    textureViewImpl.readyCallback = null;
                    return;
                }
                return;
            case 2:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackWrapper) this.first).callback).onCaptureCompleted((CameraCaptureSession) this.second, (CaptureRequest) this.third, (TotalCaptureResult) this.fourth);
                return;
            case 3:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackWrapper) this.first).callback).onCaptureProgressed((CameraCaptureSession) this.second, (CaptureRequest) this.third, (CaptureResult) this.fourth);
                return;
            // Reached for any kind not handled by the cases above.
            default:
                ((CameraCaptureSession.CaptureCallback) ((CaptureCallbackWrapper) this.first).callback).onCaptureFailed((CameraCaptureSession) this.second, (CaptureRequest) this.third, (CaptureFailure) this.fourth);
                return;
        }
    }
}
