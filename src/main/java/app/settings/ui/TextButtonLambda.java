/*
 * Row-scoped content for four text buttons, shared as static instances that SettingsLambdas reads.
 * The labels are for update (kind 0), disabling battery optimization (1), the foreign-app check
 * (2) and opening settings (other kinds). Each call checks the row scope for null, then either
 * calls composer.L() or draws its label through h4_2.b with the value c0.j_2.c0 returns for the
 * label's resource id.
 */
package app.settings.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import a1.w0_2;

import com.sollavel.android.R;

import n1.h4_2;
import n1.k4_2;
import n1.l4_2;

public final class TextButtonLambda implements a7.f_2 {

	public static final TextButtonLambda updateButtonContent;
	public static final TextButtonLambda batteryButtonContent;
	public static final TextButtonLambda foreignAppButtonContent;
	public static final TextButtonLambda openSettingsButtonContent;

	static {
		updateButtonContent = new TextButtonLambda(0);
		batteryButtonContent = new TextButtonLambda(1);
		foreignAppButtonContent = new TextButtonLambda(2);
		openSettingsButtonContent = new TextButtonLambda(3);
	}

	// Selects which button label this instance renders
	public final int kind;

	public TextButtonLambda(int i) {
		this.kind = i;
	}

	@Override
	public final Object b(Object obj, Object obj2, Object obj3) {
		switch (kind) {
			case 0:
				w0_2 rowScope = (w0_2) obj;
				q1.o_2 composer = (q1.o_2) obj2;
				int intValue = ((Number) obj3).intValue();
				// A null row scope throws before the composer is touched.
				Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
				// The test masks bits 0 and 4 of the flag word. For example, 16 and 48 (48 & 17 =
				// 16) call L when composer.x() is true, while 17 or 0 always draw the label.
				if ((intValue & 17) == 16 && composer.x()) {
					composer.L();
				} else {
					h4_2.b(c0.j_2.c0(R.string.settings_update, composer), null, 0L, 0L, null, 0L, null,
							0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			case 1:
				w0_2 rowScope2 = (w0_2) obj;
				q1.o_2 composer2 = (q1.o_2) obj2;
				int intValue2 = ((Number) obj3).intValue();
				Intrinsics.checkNotNullParameter(rowScope2, "$this$TextButton");
				if ((intValue2 & 17) == 16 && composer2.x()) {
					composer2.L();
				} else {
					h4_2.b(c0.j_2.c0(R.string.battery_optimization_disable, composer2), null, 0L, 0L,
							null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			case 2:
				w0_2 rowScope3 = (w0_2) obj;
				q1.o_2 composer3 = (q1.o_2) obj2;
				int intValue3 = ((Number) obj3).intValue();
				Intrinsics.checkNotNullParameter(rowScope3, "$this$TextButton");
				if ((intValue3 & 17) == 16 && composer3.x()) {
					composer3.L();
				} else {
					// Only this label passes field m of the k4_2 value from composer.k(l4_2.a),
					// with mask 65534, where the others pass null and 131070.
					h4_2.b(c0.j_2.c0(R.string.foreign_app_check, composer3), null, 0L, 0L, null, 0L,
							null, 0L, 0, false, 0, 0, ((k4_2) composer3.k(l4_2.a)).m,
							composer3, 0, 0, 65534);
				}
				return Unit.INSTANCE;
			// Any kind other than 0 to 2 draws the open-settings label.
			default:
				w0_2 rowScope4 = (w0_2) obj;
				q1.o_2 composer4 = (q1.o_2) obj2;
				int intValue4 = ((Number) obj3).intValue();
				Intrinsics.checkNotNullParameter(rowScope4, "$this$TextButton");
				if ((intValue4 & 17) == 16 && composer4.x()) {
					composer4.L();
				} else {
					h4_2.b(c0.j_2.c0(R.string.check_open_settings, composer4), null, 0L, 0L, null, 0L,
							null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
				}
				return Unit.INSTANCE;
		}
	}
}
