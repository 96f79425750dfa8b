/*
 * Dispatches a two-argument call on caseIndex: case 0 passes both arguments and the bound receiver
 * L to x_2.e. Any other value computes a flag from a descriptor and an index, stores it in the
 * receiver's b field and returns it boxed.
 */
package app.focus;

import kotlin.jvm.internal.Intrinsics;
import a7.e_2;
import b7.h_2;
import app.focus.x_2;

public final class BiFunctionAdapter extends h_2 implements e_2 {
    public final int caseIndex;

    public BiFunctionAdapter(int i, Object obj, Class cls, String str, String str2, int i3, int i5, int i6) {
        super(i, obj, cls, str, str2, i3, i5);
        this.caseIndex = i6;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                return x_2.e((x_2) this.L, (h2.b_2) obj, (i2.d_2) obj2);
            default:
                u7.d_2 descriptor = (u7.d_2) obj;
                int index = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(descriptor, "p0");
                y7.e_2 marker = (y7.e_2) this.L;
                marker.getClass();
                boolean requiredNullable = false;
                // The flag is true only when k(index) is false and j(index).h() is true, both
                // called with the same index.
                if (!descriptor.k(index) && descriptor.j(index).h()) {
                    requiredNullable = true;
                }
                marker.b = requiredNullable;
                return Boolean.valueOf(requiredNullable);
        }
    }
}
