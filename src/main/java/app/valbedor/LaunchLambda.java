/*
 * Holds a title, a url and a Context and, when d runs, renders them through AppUtils.AboutLinkItem
 * with the q1.o_2 passed in and q1.d_2.U(49) as the changed value.
 */
package app.valbedor;

import kotlin.Unit;
import android.content.Context;

import app.util.AppUtils;

public final class LaunchLambda implements a7.e_2 {
    public final String title;
    public final String url;
    public final Context context;

    public LaunchLambda(String title, String url, Context p3, int p4) {
        this.title = title;
        this.url = url;
        this.context = p3;
    }

    @Override
    public final Object d(Object p0, Object p1) {
        q1.o_2 composer = (q1.o_2) p0;
        ((Number) p1).intValue();
        int changed = q1.d_2.U(49);
        AppUtils.AboutLinkItem(title, url, context, composer, changed);
        return Unit.INSTANCE;
    }
}
