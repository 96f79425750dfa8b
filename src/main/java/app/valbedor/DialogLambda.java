/*
 * Captures the arguments for AppHelpers.subscriptionList and replays them when d runs, adding the
 * q1.o_2 from the first argument and q1.d_2.U(1) as the changed value.
 */
package app.valbedor;

import kotlin.Unit;
import java.util.List;
import java.util.Map;

import app.ui.AppHelpers;

public final class DialogLambda implements a7.e_2 {
    public final boolean expanded;
    public final List items;
    public final Map labels;
    public final a7.c_2 onDismiss;
    public final c2.o_2 settings;
    public final String title;
    public final Map values;

    /**
     * expanded is a captured boolean, so showing a different value needs a new DialogLambda
     * instance.
     */
    public DialogLambda(List items, String title, Map labels, Map values, boolean expanded, a7.c_2 onDismiss, c2.o_2 settings, int p7) {
        this.items = items;
        this.title = title;
        this.labels = labels;
        this.values = values;
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.settings = settings;
    }

    @Override
    public final Object d(Object p0, Object p1) {
        q1.o_2 composer = (q1.o_2) p0;
        ((Number) p1).intValue();
        int changed = q1.d_2.U(1);
        AppHelpers.subscriptionList(items, title, labels, values, expanded, onDismiss, settings, composer, changed);
        return Unit.INSTANCE;
    }
}
