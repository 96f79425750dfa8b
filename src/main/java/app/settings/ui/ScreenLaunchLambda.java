/*
 * Two-argument content callback that forwards its stored data and callback to one row function
 * chosen by kind: AppHelpers.checkItemRow for a CompatibilityCheckItem, AppHelpers.foreignAppRow
 * for a ForeignAppStatus, or t2.c_2.c for a String with a y1.a_2.
 */
package app.settings.ui;

import kotlin.Unit;
import app.ui.AppHelpers;

import app.task.CompatibilityCheckItem;
import core.ForeignAppStatus;

public final class ScreenLaunchLambda implements a7.e_2 {

	public final int kind;
	public final Object data;
	public final kotlin.Function callback;

	public ScreenLaunchLambda(int arg, int kind, Object obj, kotlin.Function callback) {
		this.kind = kind;
		data = obj;
		this.callback = callback;
	}

	@Override
	public final Object d(Object obj, Object obj2) {
		switch (kind) {
			case 0:
				CompatibilityCheckItem compatibilityCheckItem = (CompatibilityCheckItem) data;
				a7.a_2 onClick = (a7.a_2)callback;
				q1.o_2 composer = (q1.o_2) obj;
				((Integer) obj2).getClass();
				int changedFlags = q1.d_2.U(1);
				AppHelpers.checkItemRow(compatibilityCheckItem, onClick, composer, changedFlags);
				break;
			case 1:
				ForeignAppStatus status = (ForeignAppStatus) data;
				a7.a_2 onClick2 = (a7.a_2)callback;
				q1.o_2 composer2 = (q1.o_2) obj;
				((Integer) obj2).getClass();
				int changedFlags2 = q1.d_2.U(1);
				AppHelpers.foreignAppRow(status, onClick2, composer2, changedFlags2);
				break;
			default:
				String path2 = (String) this.data;
				y1.a_2 composableLambda = (y1.a_2)this.callback;
				q1.o_2 composer3 = (q1.o_2) obj;
				((Integer) obj2).getClass();
				// This branch passes 49 to q1.d_2.U, where the two row branches pass 1.
				int changedFlags3 = q1.d_2.U(49);
				t2.c_2.c(path2, composableLambda, composer3, changedFlags3);
				break;
		}
		return Unit.INSTANCE;
	}
}
