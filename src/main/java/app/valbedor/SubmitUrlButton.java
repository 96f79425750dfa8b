/*
 * Draws the submit button for URL entry and gives it a SubmitUrlAction over the same context,
 * callback and three state holders. The action is made once and kept, and replaced only when
 * h(context) or f(onImport) returns true or nothing is stored, so a change to the url, error or
 * dialogVisible objects alone does not rebuild it.
 */
package app.valbedor;

import kotlin.Unit;
import android.content.Context;

import n1.c1_2;

import q1.s0_2;

public final class SubmitUrlButton implements a7.e_2 {
    public final Context context;
    public final a7.c_2 onImport;
    public final s0_2 url;
    public final s0_2 error;
    public final s0_2 dialogVisible;

    public SubmitUrlButton(Context context, a7.c_2 onImport, s0_2 url, s0_2 error, s0_2 dialogVisible) {
        this.context = context;
        this.onImport = onImport;
        this.url = url;
        this.error = error;
        this.dialogVisible = dialogVisible;
    }

    @Override // a7.e_2
    public final Object d(Object composerArg, Object changedArg) {
        q1.o_2 composer = (q1.o_2) composerArg;
        // Draws unless (changed & 3) equals 2 and x() returns true; e.g. changed 1 draws, changed
        // 2 draws only when x() is false.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.x()) {
            composer.Q(-551484644);
            // Non-short-circuit | makes both checks run on every pass.
            boolean keysChanged = composer.h(this.context) | composer.f(this.onImport);
            Object rememberedAction = composer.G();
            if (keysChanged || rememberedAction == q1.l_2.a) {
                SubmitUrlAction action = new SubmitUrlAction(this.context, this.onImport, this.url, this.error, this.dialogVisible);
                composer.a0(action);
                rememberedAction = action;
            }
            a7.a_2 onClick = (a7.a_2) rememberedAction;
            composer.p(false);
            c1_2.h(onClick, null, false, null, null, null, SubscriptionComposables.SUBSCRIPTION_BUTTONS, composer, 805306368, 510);
        } else {
            composer.L();
        }

        return Unit.INSTANCE;
    }
}
