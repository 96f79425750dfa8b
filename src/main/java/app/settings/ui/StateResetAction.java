/*
 * No-argument action that writes a fixed value into its state entry. It writes null for kinds 0, 4
 * and 6, FALSE for kinds 1, 3, 5 and 7, and TRUE for kind 2 and any other kind, including
 * negatives and values above 7.
 */
package app.settings.ui;

import kotlin.Unit;
import q1.s0_2;

public final class StateResetAction implements a7.a_2 {

	public final int kind;
	public final s0_2 state;

	public StateResetAction(s0_2 cacheEntry, int kind) {
		this.kind = kind;
		this.state = cacheEntry;
	}

	@Override
	public final Object invoke() {
		switch(kind) {
			case 0:
				this.state.setValue(null);
				return Unit.INSTANCE;
			case 1:
				this.state.setValue(Boolean.FALSE);
				return Unit.INSTANCE;
			case 2:
				this.state.setValue(Boolean.TRUE);
				return Unit.INSTANCE;
			case 3:
				this.state.setValue(Boolean.FALSE);
				return Unit.INSTANCE;
			case 4:
				this.state.setValue(null);
				return Unit.INSTANCE;
			case 5:
				this.state.setValue(Boolean.FALSE);
				return Unit.INSTANCE;
			case 6:
				this.state.setValue(null);
				return Unit.INSTANCE;
			case 7:
				this.state.setValue(Boolean.FALSE);
				return Unit.INSTANCE;
			default:
				this.state.setValue(Boolean.TRUE);
				return Unit.INSTANCE;
		}
	}
}
