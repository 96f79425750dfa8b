/*
 * Emits a padded row with two children: a weighted column and a button. The column shows the
 * vpn_authorize_message text and, when showDeniedHint is set, the vpn_authorize_denied_hint text.
 * The button calls onAuthorize and is enabled according to enabled. Each node is opened on
 * composer and then given its measure policy, locals, key hash and modifier in that order before
 * it is filled.
 */
package app.valbedor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.bridge.l2_2;

import a1.t0_2;
import a1.v0_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.sollavel.android.R;

import n1.h4_2;
import n1.k4_2;
import n1.l4_2;

import q1.c1_2;
import q1.c2_2;

public final class VpnAuthorizeContent implements a7.e_2 {

    public final a7.a_2 onAuthorize;

    public final boolean enabled;

    public final boolean showDeniedHint;

    public VpnAuthorizeContent(a7.a_2 onAuthorize, boolean enabled, boolean showDeniedHint) {
        this.onAuthorize = onAuthorize;
        this.enabled = enabled;
        this.showDeniedHint = showDeniedHint;
    }

    @Override
    public final Object d(Object o1, Object o2) {
        q1.o_2 composer = (q1.o_2) o1;
        // When the low two bits of the changed value equal 2 and composer.x() is true, only
        // composer.L() runs and nothing is emitted.
        if ((((Number) o2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            // 12 is used both in the padding call and as the row's gap between the column and the
            // button, and 10 is the second padding value.
            float spacing = 12;
            float verticalPadding = 10;
            c2.l_2 modifier = c2.l_2.a;
            c2.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(modifier, spacing, verticalPadding);
            c2.f_2 verticalAlignment = c2.b_2.U;
            a1.b_2 arrangement = a1.j_2.a;
            // Row: message column followed by the authorize button
            v0_2 rowPolicy = t0_2.a(new a1.g_2(spacing), verticalAlignment, composer, 54);
            int rowKey = composer.P;
            c1_2 rowLocals = composer.m();
            c2.o_2 rowModifier = c2.a_2.c(paddedModifier, composer);
            b3.k_2.C.getClass();
            b3.i_2 nodeFactory = b3.j_2.b;
            composer.U();
            // composer.O chooses between creating the node with nodeFactory and calling d0(), and
            // the column repeats the same choice.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            b3.h_2 setMeasurePolicy = b3.j_2.f;
            q1.d_2.Q(setMeasurePolicy, rowPolicy, composer);
            b3.h_2 setLocals = b3.j_2.e;
            q1.d_2.Q(setLocals, rowLocals, composer);
            b3.h_2 setKeyHash = b3.j_2.g;
            // The key hash is written only when composer.O is set or the value from G() differs
            // from rowKey.
            if (composer.O || !Intrinsics.areEqual(composer.G(), rowKey)) {
                l2_2.m(rowKey, composer, rowKey, setKeyHash);
            }
            b3.h_2 setModifier = b3.j_2.d;
            q1.d_2.Q(setModifier, rowModifier, composer);
            // Weights must be positive, and the constant 1.0 passes this check.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // Weighted column holding the message texts
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            a1.w_2 columnPolicy = a1.u_2.a(a1.j_2.c, c2.b_2.V, composer, 0);
            int columnKey = composer.P;
            c1_2 columnLocals = composer.m();
            c2.o_2 columnModifier = c2.a_2.c(element, composer);
            composer.U();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.d0();
            }
            q1.d_2.Q(setMeasurePolicy, columnPolicy, composer);
            q1.d_2.Q(setLocals, columnLocals, composer);
            if (composer.O || !Intrinsics.areEqual(composer.G(), columnKey)) {
                l2_2.m(columnKey, composer, columnKey, setKeyHash);
            }
            q1.d_2.Q(setModifier, columnModifier, composer);
            String message = c0.j_2.c0(R.string.vpn_authorize_message, composer);
            c2_2 typographyLocal = l4_2.a;
            // The message and the hint share color field i of the color scheme but use typography
            // fields k and l.
            k3.g0_2 messageStyle = ((k4_2) composer.k(typographyLocal)).k;
            c2_2 colorSchemeLocal = n1.c0_2.a;
            h4_2.b(message, null, ((n1.a0_2) composer.k(colorSchemeLocal)).i, 0L, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 65530);
            // Q(-617825406) and p(false) bracket the optional hint, so this group is entered
            // whether showDeniedHint is true or false.
            composer.Q(-617825406);
            if (showDeniedHint) {
                a1.c_2.a(androidx.compose.foundation.layout.c_2.b(modifier, 4), composer);
                String hint = c0.j_2.c0(R.string.vpn_authorize_denied_hint, composer);
                k3.g0_2 hintStyle = ((k4_2) composer.k(typographyLocal)).l;
                h4_2.b(hint, null, ((n1.a0_2) composer.k(colorSchemeLocal)).i, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 65530);
            }
            composer.p(false);
            // This p(true) ends the column before the button is emitted, so the button sits beside
            // the texts in the row.
            composer.p(true);
            // The button reuses ImportComposables.IMPORT_BUTTON as its content.
            y1.a_2 buttonContent = ImportComposables.IMPORT_BUTTON;
            n1.c1_2.b(onAuthorize, null, enabled, null, null, null, null, buttonContent, composer, 805306368, 506);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
