/*
 * Two-argument content callback that redraws WireUtil.ProxyModeSelector with the stored routing
 * mode, visibility flag, one-argument callback and c2.o_2 host.
 */
package app.settings.ui;

import kotlin.Unit;
import app.tunnel.RoutingMode;

import app.wire.WireUtil;

public final class UpdateDialogContent implements a7.e_2 {

	public final boolean isVisible;
	public final RoutingMode updateInfo;
	public final a7.c_2 onDismiss;
	public final c2.o_2 host;

	public UpdateDialogContent(RoutingMode gitHubRelease, boolean visible, a7.c_2 onDismiss, c2.o_2 host, int changed) {
		this.updateInfo = gitHubRelease;
		this.isVisible = visible;
		this.onDismiss = onDismiss;
		this.host = host;
	}

	@Override
	public final Object d(Object obj, Object obj2) {
		q1.o_2 composer = (q1.o_2) obj;
		((Integer) obj2).getClass();
		// The flag word is always q1.d_2.U(1), independent of obj2 and of the constructor's
		// changed argument.
		int changedFlags = q1.d_2.U(1);
		WireUtil.ProxyModeSelector(this.updateInfo, this.isVisible, this.onDismiss, this.host, composer, changedFlags);
		return Unit.INSTANCE;
	}
}
