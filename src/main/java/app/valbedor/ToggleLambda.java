/*
 * Captures enabled, checked and an onToggle action and, when d runs, renders AppHelpers.toggleRow
 * with them, the given q1.o_2 and q1.d_2.U(1), then returns Unit.
 */
package app.valbedor;

import kotlin.Unit;
import app.ui.AppHelpers;

public final class ToggleLambda implements a7.e_2 {
    public final boolean enabled;
    public final boolean checked;
    public final a7.a_2 onToggle;

    public ToggleLambda(boolean enabled, boolean checked, a7.a_2 onToggle, int p4) {
        this.enabled = enabled;
        this.checked = checked;
        this.onToggle = onToggle;
    }

    @Override
    public final Object d(Object p0, Object p1) {
        q1.o_2 composer = (q1.o_2) p0;
        ((Number) p1).intValue();
        int changed = q1.d_2.U(1);
        AppHelpers.toggleRow(enabled, checked, onToggle, composer, changed);
        return Unit.INSTANCE;
    }
}
