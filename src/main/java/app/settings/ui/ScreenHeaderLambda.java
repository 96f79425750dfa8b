/*
 * Composable content for the settings header, shared as three static instances: the settings title
 * text (kind 0) and two left-arrow glyphs (kinds 1 and 2, identical in code). SettingsLambdas
 * wraps each instance in a y1.a_2.
 */
package app.settings.ui;

import kotlin.Unit;
import com.sollavel.android.R;

import n1.h4_2;
import n1.k4_2;
import n1.l4_2;

public final class ScreenHeaderLambda implements a7.e_2 {

	public static final ScreenHeaderLambda titleContent;
	public static final ScreenHeaderLambda backArrowContent;
	public static final ScreenHeaderLambda backArrowFallbackContent;

	static {
		titleContent = new ScreenHeaderLambda(0);
		backArrowContent = new ScreenHeaderLambda(1);
		backArrowFallbackContent = new ScreenHeaderLambda(2);
	}

	// Selects which header content this instance renders
	public final int kind;

	public ScreenHeaderLambda(int i) {
		this.kind = i;
	}

	@Override
	public final Object d(Object obj, Object obj2) {
		switch (kind) {
			case 0:
				q1.o_2 composer = (q1.o_2) obj;
				// When the low two bits of the flag word equal 2 and composer.x() is true, only
				// composer.L() runs. For example, 2 takes that path, while 3 draws the title.
				if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
					composer.L();
				} else {
					h4_2.b(c0.j_2.c0(R.string.settings_title, composer), null, 0L, 0L, null, 0L, null,
							0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			case 1:
				q1.o_2 composer2 = (q1.o_2) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
					composer2.L();
				} else {
					// The arrow passes field g of the k4_2 value read from composer.k(l4_2.a),
					// plus 6 and 65534, where the title passes null, 0 and 131070.
					h4_2.b("\u2190", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((k4_2) composer2.k(l4_2.a)).g, composer2, 6, 0, 65534);
				}
				return Unit.INSTANCE;
			// Every kind other than 0 and 1 also draws the arrow.
			default:
				q1.o_2 composer3 = (q1.o_2) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && composer3.x()) {
					composer3.L();
				} else {
					h4_2.b("\u2190", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((k4_2) composer3.k(l4_2.a)).g, composer3, 6, 0, 65534);
				}
				return Unit.INSTANCE;
		}
	}
}
