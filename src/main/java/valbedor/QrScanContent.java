/*
 * Keeps the scanner's arguments and change flags so the runtime can call d to compose the scanner
 * again with the same inputs.
 */
package valbedor;

import androidx.compose.ui.Modifier;

import app.wire.WireUtil;

import functions.ComposeFunction1;

/** Restart lambda of WireUtil.QrCodeScanner: runs it again with the same arguments. */
public final class QrScanContent implements a7.e_2 {
    public final boolean enabled;
    public final ComposeFunction1 onQrCodeDetected;
    public final Modifier modifier;
    public final int changed;

    public QrScanContent(boolean enabled, ComposeFunction1 onQrCodeDetected, Modifier modifier, int changed) {
        this.enabled = enabled;
        this.onQrCodeDetected = onQrCodeDetected;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        // obj is cast to q1.o_2 and wrapped by SlotComposer.of, and obj2 is unused; bit 0 of the
        // stored flags is set before q1.d_2.U, so 6 becomes 7.
        WireUtil.QrCodeScanner(this.enabled, this.onQrCodeDetected, this.modifier, runtime.SlotComposer.of((q1.o_2) obj), q1.d_2.U(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
