/*
 * Forwards visible, onDismiss and onConfirm to CoreUtils.ShowImportDialog together with composer
 * and a flags value built from changed.
 */
package app.valbedor;

import kotlin.Unit;
import app.utils.CoreUtils;

public final class VpnAuthorizePreview implements a7.e_2 {

    public final boolean visible;

    public final a7.a_2 onDismiss;

    public final a7.c_2 onConfirm;

    public final int changed;

    public VpnAuthorizePreview(boolean visible, a7.a_2 onDismiss, a7.c_2 onConfirm, int changed) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        q1.o_2 composer = (q1.o_2) obj;
        ((Integer) obj2).intValue();
        // The flags come only from changed with 1 ORed in, passed through q1.d_2.U, not from the
        // incoming Integer.
        int flags = q1.d_2.U(this.changed | 1);
        CoreUtils.ShowImportDialog(this.visible, this.onDismiss, this.onConfirm, composer, flags);
        return Unit.INSTANCE;
    }
}
