/*
 * One-argument effect with two forms, fixed by which constructor ran. The lifecycle form registers
 * a ResumeStatusObserver on the owner and returns a d1_2 holding the owner, selector 5 and the
 * observer. The list form appends the list to a lazy-column receiver as one block of items. Each
 * of those items is drawn by SubscriptionItemLambda over the same string, flag, two maps and
 * callback.
 */
package app.settings.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsScopeEffect implements a7.c_2 {
    /**
     * kind is 0 from the lifecycle constructor and 1 from the list constructor; the Object fields
     * change meaning with it.
     */
    public final int kind;
    public final boolean flag;
    /**
     * owner holds a lifecycle owner or a List, context holds a Context or String, status holds a
     * ForeignAppStatus or Map, info holds a RoutingMode or Map, and callback holds a state entry
     * or one-argument function.
     */
    public final Object owner;
    public final Object context;
    public final Object status;
    public final Object info;
    public final Object callback;

    public SettingsScopeEffect(androidx.lifecycle.t_2 owner, android.content.Context context, core.ForeignAppStatus status, boolean flag, app.tunnel.RoutingMode info, q1.s0_2 callback) {
        this.kind = 0;
        this.owner = owner;
        this.context = context;
        this.status = status;
        this.flag = flag;
        this.info = info;
        this.callback = callback;
    }

    public SettingsScopeEffect(java.util.List list, String str, boolean z, java.util.Map map, java.util.Map map2, a7.c_2 function1) {
        this.kind = 1;
        this.owner = list;
        this.context = str;
        this.flag = z;
        this.status = map;
        this.info = map2;
        this.callback = function1;
    }

    @Override
    public final Object e(Object p0) {
        switch (kind) {
            case 0: {
                final ResumeStatusObserver observer = new ResumeStatusObserver(
                        (android.content.Context) this.context,
                        (core.ForeignAppStatus) this.status,
                        this.flag,
                        (app.tunnel.RoutingMode) this.info,
                        (q1.s0_2) this.callback
                );
                final androidx.lifecycle.t_2 lifecycleOwner = (androidx.lifecycle.t_2) this.owner;
                lifecycleOwner.c().a(observer);
                return new a1.d1_2(lifecycleOwner, 5, observer);
            }
            default: {
                java.util.List list = (java.util.List) owner;
                String str = (String) context;
                java.util.Map statusMap = (java.util.Map) status;
                java.util.Map infoMap = (java.util.Map) info;
                a7.c_2 callback2 = (a7.c_2) callback;

                // Only the list form requires a non-null receiver, and it must be a b1.f_2.
                Intrinsics.checkNotNullParameter((b1.f_2) p0, "$this$LazyColumn");
                k7.q_2 itemKey = new k7.q_2(2);
                k7.q_2 itemContentType = new k7.q_2(1);
                // The key lookup, content-type lookup and item content all read the same list
                // whose size is taken here.
                int size = list.size();
                a1.e1_2 keyByIndex = new a1.e1_2(itemKey, 23, list);
                a1.e1_2 contentTypeByIndex = new a1.e1_2(itemContentType, 24, list);
                app.valbedor.SubscriptionItemLambda itemContent = new app.valbedor.SubscriptionItemLambda(list, str, flag, statusMap, infoMap, callback2);
                y1.a_2 composableLambda = new y1.a_2(-632812321, itemContent, true);
                a2.b0_2 intervals = ((b1.f_2) p0).a;
                a6.a_2 interval = new a6.a_2(keyByIndex, contentTypeByIndex, composableLambda, 3);
                intervals.getClass();
                // A negative size throws IllegalArgumentException; size 0 adds nothing and leaves
                // the running total unchanged.
                if (size < 0) {
                    throw new IllegalArgumentException(a0.l2_2.f(size, "size should be >=0, but was ").toString());
                }
                // Append the items as one interval starting after the current total
                if (size != 0) {
                    // The new interval starts at the running total L. For example, with L = 4 and
                    // three items it covers indices 4 to 6, and L becomes 7.
                    c1.f_2 newInterval = new c1.f_2(intervals.L, size, interval);
                    intervals.L += size;
                    ((s1.d_2) intervals.M).c(newInterval);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
