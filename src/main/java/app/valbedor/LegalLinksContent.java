/*
 * Renders one of three groups of entries, picked by section: section 0 gives two link items,
 * section 1 a body text plus one link, and any other section a body text plus three links. Each
 * link item gets a string resource as its label, a fixed address, the captured Context, and 48 as
 * the changed value. Body text takes a text style read through composer.k(l4_2.a) and the s value
 * read through composer.k(n1.c0_2.a).
 */
package app.valbedor;

import kotlin.Unit;
import android.content.Context;

import com.sollavel.android.R;

import app.util.AppUtils;

import n1.h4_2;
import n1.k4_2;
import n1.l4_2;

public final class LegalLinksContent implements a7.e_2 {
    public final int section;
    public final Context context;

    public LegalLinksContent(Context context, int p2) {
        this.section = p2;
        this.context = context;
    }

    @Override
    public final Object d(Object p0, Object p1) {
        switch (section) {
            case 0: {
                q1.o_2 composer = (q1.o_2) p0;
                // Content is emitted unless p1 & 3 equals 2 and composer.x() returns true, in
                // which case only composer.L() runs; for example p1 = 3 gives 3 & 3 = 3, so the
                // links are drawn.
                if ((((Number) p1).intValue() & 3) != 2 || !composer.x()) {
                    String privacyPolicyUrl = c0.j_2.c0(R.string.privacy_policy, composer);
                    Context context = this.context;
                    AppUtils.AboutLinkItem(privacyPolicyUrl, "https://legal.example/", context, composer, 48);
                    AppUtils.AboutLinkItem(c0.j_2.c0(R.string.support, composer), "https://legal.example/support.html", context, composer, 48);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                q1.o_2 composer = (q1.o_2) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !composer.x()) {
                    String sourceCodeBody = c0.j_2.c0(R.string.source_code_body, composer);
                    k3.g0_2 textStyle = ((k4_2) composer.k(l4_2.a)).k;
                    // The body passes the s value and textStyle with 65530 as the last argument,
                    // while the plain button labels in ButtonContent and TextButtonContent pass
                    // 131070 and no style.
                    h4_2.b(sourceCodeBody, null, ((n1.a0_2) composer.k(n1.c0_2.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530);
                    AppUtils.AboutLinkItem(c0.j_2.c0(R.string.sollavel_github, composer), "https://source.example/app", context, composer, 48);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            }
            default: {
                q1.o_2 composer = (q1.o_2) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !composer.x()) {
                    String openSourceBody = c0.j_2.c0(R.string.open_source_body, composer);
                    k3.g0_2 textStyle = ((k4_2) composer.k(l4_2.a)).k;
                    h4_2.b(openSourceBody, null, ((n1.a0_2) composer.k(n1.c0_2.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530);
                    String singboxLicense = c0.j_2.c0(R.string.singbox_license, composer);
                    Context context = this.context;
                    AppUtils.AboutLinkItem(singboxLicense, "https://github.com/SagerNet/sing-box/blob/testing/LICENSE", context, composer, 48);
                    AppUtils.AboutLinkItem(c0.j_2.c0(R.string.gpl_full_text, composer), "https://www.gnu.org/licenses/gpl-3.0.html", context, composer, 48);
                    AppUtils.AboutLinkItem(c0.j_2.c0(R.string.singbox_repo, composer), "https://github.com/SagerNet/sing-box", context, composer, 48);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
