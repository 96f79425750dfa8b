/*
 * Hands back the stored target as a CameraController on every call and ignores its argument; a
 * target of any other type makes invoke throw ClassCastException.
 */
package subscription;

import functions.ComposeFunction1;

/** Merged lambda of the QR scanner. Kind 4: the AndroidView factory, which gives the remembered preview view. */
public final class ContinuationEffects implements ComposeFunction1 {
    public final int kind;
    public final Object target;

    public ContinuationEffects(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        return (camera.CameraController) this.target;
    }
}
