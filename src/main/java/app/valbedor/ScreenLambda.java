/*
 * Defers one of two row composables until d runs: kinds 0 and 1 call AppHelpers.statusRow with a
 * RoutingMode target, and any other kind calls AppHelpers.titleRow with a second action as target.
 * target is typed Object so one field can carry either value, and d casts it back according to
 * kind; the seven-argument constructor fixes kind at 2.
 */
package app.valbedor;

import kotlin.Unit;
import app.tunnel.RoutingMode;
import app.ui.AppHelpers;

public final class ScreenLambda implements a7.e_2 {
    public final int kind;
    public final String label;
    public final boolean loading;
    public final a7.a_2 onClick;
    public final boolean enabledAlt;
    public final Object target;
    public final boolean visible;

    /**
     * p8 must be 0 or 1 for this constructor, because d's default branch casts target to a7.a_2
     * while this constructor stores a RoutingMode there.
     */
    public ScreenLambda(String label, RoutingMode i, boolean loading, boolean p4, boolean enabled, a7.a_2 onClick, int p7, int p8) {
        this.kind = p8;
        this.label = label;
        this.target = i;
        this.loading = loading;
        this.enabledAlt = p4;
        this.visible = enabled;
        this.onClick = onClick;
    }

    public ScreenLambda(String label, boolean p2, boolean p3, a7.a_2 p4, a7.a_2 p5, boolean p6, int p7) {
        this.label = label;
        this.loading = p2;
        this.enabledAlt = p3;
        this.onClick = p4;
        this.target = p5;
        this.visible = p6;
        this.kind = 2;
    }

    @Override
    public final Object d(Object p0, Object p1) {
        int i = kind;
        q1.o_2 composer = (q1.o_2) p0;
        switch (i) {
            case 0: {
                ((Number) p1).intValue();
                int changed = q1.d_2.U(1);
                AppHelpers.statusRow(label, (RoutingMode) target, loading, enabledAlt, visible, onClick, composer, changed);
                break;
            }
            case 1: {
                ((Number) p1).intValue();
                int changed = q1.d_2.U(1);
                AppHelpers.statusRow(label, (RoutingMode) target, loading, enabledAlt, visible, onClick, composer, changed);
                break;
            }
            // titleRow takes onClick before target and gets q1.d_2.U(3073) as its changed value,
            // not U(1) as statusRow does.
            default: {
                ((Number) p1).intValue();
                int changed = q1.d_2.U(3073);
                AppHelpers.titleRow(label, loading, enabledAlt, onClick, (a7.a_2) target, visible, composer, changed);
            }
        }
        return Unit.INSTANCE;
    }
}
