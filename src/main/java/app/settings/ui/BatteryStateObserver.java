/*
 * Lifecycle observer whose c callback either refreshes a shared s0_2 entry or attaches a
 * back-invocation dispatcher, depending on kind. LifecycleObserverEffect builds the kind 0 and
 * kind 1 variants and registers them on a lifecycle owner. Each ON_RESUME then rereads into the
 * entry either the battery-optimization exemption (kind 0) or the installed foreign apps (kind 1).
 * Any other kind acts only on ON_CREATE.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.PowerManager;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.n_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import b.x_2;

import androidx.activity.ComponentActivity;

import q1.s0_2;

/**
 * The kind decides how target and extra are cast: 0 and 1 expect a Context and state entry, any
 * other a dispatcher and the activity.
 */
public final class BatteryStateObserver implements r_2 {

	public final int kind;
	public final Object target;
	public final Object extra;

	public BatteryStateObserver(Object target, int kind, Object extra) {
		this.kind = kind;
		this.target = target;
		this.extra = extra;
	}

	@Override
	public final void c(t_2 owner, n_2 event) {
		switch (kind) {
			case 0:
				Context context = (Context) target;
				s0_2 cacheEntry = (s0_2) extra;
				if (event == n_2.ON_RESUME) {
					Intrinsics.checkNotNullParameter(context, "context");
					PowerManager powerManager = (PowerManager) context.getSystemService(PowerManager.class);
					// A null PowerManager from getSystemService leaves the entry false rather than
					// throwing; otherwise the entry holds whether this package is exempt from
					// battery optimizations.
					cacheEntry.setValue(powerManager == null ? false : powerManager.isIgnoringBatteryOptimizations(context.getPackageName()));
				}
				break;
			case 1:
				Context context2 = (Context) target;
				s0_2 cacheEntry2 = (s0_2) extra;
				if (event == n_2.ON_RESUME) {
					cacheEntry2.setValue(app.task.ForeignApps.findInstalledApps(context2));
				}
				break;
			default:
				x_2 backDispatcher = (x_2) target;
				ComponentActivity mainActivity = (ComponentActivity) extra;
				if (event == n_2.ON_CREATE) {
					OnBackInvokedDispatcher invoker = b.f_2.a.a(mainActivity);
					Intrinsics.checkNotNullParameter(invoker, "invoker");
					// The activity's dispatcher is stored in field e before d is called with field
					// g, so d runs only after e is set.
					backDispatcher.e = invoker;
					backDispatcher.d(backDispatcher.g);
				}
		}
	}
}
