/*
 * Two-argument content callback that draws one piece of content chosen by kind: the text for a
 * RoutingMode's titleRes (0), the text for a ForeignAppStatus app's nameRes (1), c1_2.g for an
 * r3_2 payload (2), or a1_2.a with a y1.a_2 payload (any other kind); every branch returns Unit.
 */
package app.settings.ui;

import kotlin.Unit;
import core.ForeignAppStatus;

import n1.a1_2;
import n1.c1_2;
import n1.h4_2;
import n1.r3_2;

import app.tunnel.RoutingMode;

public final class ButtonContentLambda implements a7.e_2 {

	public final int kind;
	public final Object payload;

	public ButtonContentLambda(int i, Object obj) {
		kind = i;
		payload = obj;
	}

	@Override
	public final Object d(Object arg0, Object arg1) {
		switch (kind) {
			case 0:
				q1.o_2 composer = (q1.o_2) arg0;
				// arg1 is a flag word: when its low two bits equal 2 and composer.x() is true,
				// only composer.L() runs. For example, 6 & 3 = 2 takes that path, while 7 & 3 = 3
				// draws the text; the other kinds repeat this test.
				if ((((Number)arg1).intValue() & 3) == 2 && composer.x()) {
					composer.L();
				} else {
					h4_2.b(c0.j_2.c0(((RoutingMode) payload).titleRes, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			case 1:
				q1.o_2 composer2 = (q1.o_2)arg0;
				if ((((Number)arg1).intValue() & 3) == 2 && composer2.x()) {
					composer2.L();
				} else {
					h4_2.b(c0.j_2.c0(((ForeignAppStatus)payload).app.nameRes, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
				}
				return Unit.INSTANCE;
			case 2:
				q1.o_2 composer3 = (q1.o_2) arg0;
				if ((((Number) arg1).intValue() & 3) == 2 && composer3.x()) {
					composer3.L();
				} else {
					c1_2.g((r3_2) payload, null, null, composer3, 6);
				}
				return Unit.INSTANCE;
			default:
				q1.o_2 composer4 = (q1.o_2)arg0;
				if ((((Number)arg1).intValue() & 3) == 2 && composer4.x()) {
					composer4.L();
				} else {
					a1_2.a(q5.a_2.a, null, null, (y1.a_2)payload, composer4, 6);
				}
				return Unit.INSTANCE;
		}
	}
}
