/*
 * Two-argument content callback that redraws AppHelpers.foreignAppPanel with the status, flag,
 * routing mode and action captured at construction.
 */
package app.settings.ui;

import kotlin.Unit;
import app.ui.AppHelpers;

import core.ForeignAppStatus;

import app.tunnel.RoutingMode;

public final class SettingsDialogLambda implements a7.e_2 {

	public final boolean flag;
	public final ForeignAppStatus currentStatus;
	public final RoutingMode currentRouting;
	public final int changed;
	public final a7.a_2 releaseContainer;

	public SettingsDialogLambda(ForeignAppStatus serverStatus, boolean flag, RoutingMode routing, a7.a_2 releaseContainer, int changed) {
		this.currentStatus = serverStatus;
		this.flag = flag;
		this.currentRouting = routing;
		this.releaseContainer = releaseContainer;
		this.changed = changed;
	}

	@Override
	public final Object d(Object obj, Object obj2) {
		q1.o_2 composer = (q1.o_2) obj;
		((Integer) obj2).intValue();
		// The incoming flag word is ignored; the stored changed word is used with bit 0 forced on.
		// For example, changed 6 gives U(7), and changed 7 stays U(7).
		int intValue = q1.d_2.U(this.changed | 1);
		AppHelpers.foreignAppPanel(this.currentStatus, this.flag, this.currentRouting, this.releaseContainer, composer, intValue);
		return Unit.INSTANCE;
	}
}
