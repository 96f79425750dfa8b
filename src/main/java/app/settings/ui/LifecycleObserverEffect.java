/*
 * Effect callback that builds a BatteryStateObserver, registers it through owner.c().a, and
 * returns a d1_2 holding the owner, a selector number and that observer.
 */
package app.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import a1.d1_2;

import android.content.Context;

import androidx.lifecycle.t_2;

import q1.d0_2;
import q1.s0_2;

public final class LifecycleObserverEffect implements a7.c_2 {

	public final int kind;
	public final t_2 owner;
	public final Context context;
	public final s0_2 state;

	public LifecycleObserverEffect(t_2 owner, Context context, s0_2 cacheEntry, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.context = context;
		this.state = cacheEntry;
	}

	@Override
	public final Object e(Object obj) {
		switch (kind) {
			// Effect kind 0 maps to observer kind 1 (installed foreign apps, selector 7); any
			// other effect kind maps to observer kind 0 (battery-optimization exemption, selector
			// 6).
			case 0:
				final BatteryStateObserver foreignAppsObserver = new BatteryStateObserver(this.context, 1, this.state);
				final t_2 lifecycleOwner = this.owner;
				lifecycleOwner.c().a(foreignAppsObserver);
				return new d1_2(lifecycleOwner, 7, foreignAppsObserver);
			default:
				// Only this branch rejects a null argument; kind 0 never reads obj.
				Intrinsics.checkNotNullParameter((d0_2)obj, "$this$DisposableEffect");
				BatteryStateObserver batteryObserver = new BatteryStateObserver(this.context, 0, this.state);
				t_2 lifecycleOwner2 = this.owner;
				lifecycleOwner2.c().a(batteryObserver);
				return new d1_2(lifecycleOwner2, 6, batteryObserver);
		}
	}
}
