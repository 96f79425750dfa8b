/*
 * Lifecycle observer that, on each ON_RESUME, rebuilds a CompatibilityReport for the stored
 * foreign app status and routing mode and writes it into the shared state entry;
 * SettingsScopeEffect registers it, and other events are ignored.
 */
package app.settings.ui;

import android.content.Context;

import androidx.lifecycle.n_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import app.task.CompatibilityChecks;
import app.task.CompatibilityReport;
import app.task.ForeignApp;
import core.ForeignAppStatus;

import java.util.Set;

import q1.s0_2;

import app.tunnel.RoutingMode;

public final class ResumeStatusObserver implements r_2 {

	public final boolean allowed;
	public final RoutingMode info;
	public final s0_2 state;
	public final Context context;
	public final ForeignAppStatus status;

	public ResumeStatusObserver(Context context, ForeignAppStatus status, boolean allowed, RoutingMode info, s0_2 cacheEntry) {
		this.context = context;
		this.status = status;
		this.allowed = allowed;
		this.info = info;
		this.state = cacheEntry;
	}

	@Override
	public final void c(t_2 owner, n_2 event) {
		if (event == n_2.ON_RESUME) {
			Context context = this.context;
			Set set = CompatibilityChecks.chinaTimeZones;
			final ForeignAppStatus currentStatus = this.status;
			ForeignApp app = currentStatus.app;
			String detail = currentStatus.packageName;
			// Status, allowed flag and routing mode are the final values captured at construction,
			// so new inputs need a new observer.
			CompatibilityReport report = CompatibilityChecks.buildCompatibilityReport(context, app, detail, this.allowed, this.info);
			this.state.setValue(report);
		}
	}
}
