/*
 * Draws value as a text element whenever the composition invokes d, and returns Unit in every
 * case. The int in p1 and composer.x() decide whether drawing is skipped; otherwise the text goes
 * to n1.h4_2.b with a padding of 12.
 */
package app.valbedor;

import kotlin.Unit;

/**
 * Text content of a surface. Kind 1 shows the main screen's notice (value is the notice text) with
 * 12 of padding, in the surface's content colour.
 */
public final class LabelContent implements a7.e_2 {
    public final int kind;
    public final Object value;

    public LabelContent(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object d(Object p0, Object p1) {
        q1.o_2 composer = (q1.o_2) p0;
        // Drawing is skipped only when the low two bits of p1 equal 2 and composer.x() returns
        // true. Example: p1 = 6 gives 6 & 3 = 2, so the answer of x() decides; p1 = 5 gives 1, so
        // the text is drawn.
        if ((((Number) p1).intValue() & 3) == 2 && composer.x()) {
            composer.L();
            return Unit.INSTANCE;
        }
        // value is cast to String here, so a value of any other type throws ClassCastException at
        // this point.
        n1.h4_2.b((String) value, androidx.compose.foundation.layout.a_2.g(c2.l_2.a, 12), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068);
        return Unit.INSTANCE;
    }
}
