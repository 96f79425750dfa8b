/*
 * Two-argument content callback that redraws AppHelpers.connectionPanel with the two flags,
 * routing mode, one-argument click handler and no-argument content it captured.
 */
package app.settings.ui;

import kotlin.Unit;
import app.ui.AppHelpers;

import app.tunnel.RoutingMode;

public final class SettingsParamsLambda implements a7.e_2 {

    public final int kind;
    public final boolean flag;
    public final boolean flag2;
    public final RoutingMode info;
    public final int changedBits;
    public final a7.c_2 onClick;
    public final a7.a_2 content;

    /**
     * The constructor's order (flag, info, flag2, onClick, content) matches the argument order
     * passed to connectionPanel.
     */
    public SettingsParamsLambda(boolean flag, RoutingMode info, boolean flag2, a7.c_2 onClick, a7.a_2 content, int changedBits, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.info = info;
        this.flag2 = flag2;
        this.onClick = onClick;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        boolean first = flag;
        RoutingMode mode = info;
        boolean second = flag2;
        a7.c_2 click = onClick;
        a7.a_2 body = content;
        q1.o_2 composer = (q1.o_2) obj;
        ((Integer) obj2).intValue();
        // The flag word is the stored changedBits with bit 0 set, not obj2; for example, 4 becomes
        // U(5).
        int changedFlags = q1.d_2.U(changedBits | 1);
        AppHelpers.connectionPanel(first, mode, second, click, body, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
