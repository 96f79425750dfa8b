/*
 * Holds one action and, when d runs, renders AppUtils.DismissableDialog for mode 0 or
 * AppUtils.AboutScreen for any other mode, passing the q1.o_2 it receives.
 */
package app.valbedor;

import kotlin.Unit;
import app.util.AppUtils;

public final class ActionLambda implements a7.e_2 {
    public final int mode;
    public final a7.a_2 action;

    public ActionLambda(a7.a_2 action, int p1, int i) {
        this.mode = i;
        this.action = action;
    }

    @Override
    public final Object d(Object p0, Object p1) {
        int i = mode;
        q1.o_2 composer = (q1.o_2) p0;
        ((Number) p1).intValue();
        // Mode 0 passes q1.d_2.U(7) as the changed value, and every other mode passes q1.d_2.U(1).
        switch (i) {
            case 0: {
                int changed = q1.d_2.U(7);
                AppUtils.DismissableDialog(action, composer, changed);
                break;
            }
            default: {
                int changed = q1.d_2.U(1);
                AppUtils.AboutScreen(action, composer, changed);
            }
        }
        return Unit.INSTANCE;
    }
}
