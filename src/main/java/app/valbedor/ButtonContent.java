/*
 * Supplies the body of a bottom sheet or a button for a three-argument callback, with kind
 * choosing the body. The first argument is the receiver scope and is checked for null, the second
 * is cast to q1.o_2, and the third is read as int flag bits. content is an action for kind 0, a
 * SubscriptionUiState for kind 1 and a String for any other kind, so a mismatched kind and content
 * fail at the cast.
 */
package app.valbedor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.sollavel.android.R;

import app.util.AppUtils;

import n1.h4_2;

public final class ButtonContent implements a7.f_2 {
    public final int kind;
    public final Object content;

    public ButtonContent(int p1, Object p2) {
        this.kind = p1;
        this.content = p2;
    }

    @Override
    public final Object b(Object p0, Object p1, Object p2) {
        Object composable;
        int idResId;
        int i = kind;
        q1.o_2 composer = (q1.o_2) p1;
        int flags = ((Number) p2).intValue();
        switch (i) {
            case 0: {
                a1.x_2 $this$ModalBottomSheet = (a1.x_2) p0;
                Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
                // The body runs unless flags & 17 equals 16 and composer.x() returns true, in
                // which case only composer.L() runs; for example flags 17 gives 17 & 17 = 17, so
                // the body runs.
                if ((flags & 17) != 16 || !composer.x()) {
                    AppUtils.AboutScreen((a7.a_2) content, composer, 0);
                } else {
                    composer.L();
                }
                break;
            }
            case 1: {
                a1.w0_2 $this$Button = (a1.w0_2) p0;
                Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                if ((flags & 17) != 16 || !composer.x()) {
                    // Each branch calls composer.Q with its own key before the string lookup, and
                    // composer.p(false) follows in both, so the label is latency_testing while
                    // isConnecting is true and latency_test otherwise.
                    if (((SubscriptionUiState) content).isConnecting) {
                        composer.Q(143999632);
                        idResId = R.string.latency_testing;
                    } else {
                        composer.Q(144100723);
                        idResId = R.string.latency_test;
                    }
                    composable = c0.j_2.c0(idResId, composer);
                    composer.p(false);
                    h4_2.b((String) composable, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
                break;
            }
            default: {
                a1.w0_2 $this$Button2 = (a1.w0_2) p0;
                Intrinsics.checkNotNullParameter($this$Button2, "$this$Button");
                if ((flags & 17) != 16 || !composer.x()) {
                    h4_2.b((String) content, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.L();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
