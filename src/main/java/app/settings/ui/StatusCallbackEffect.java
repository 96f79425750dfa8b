/*
 * One-argument effect that either subscribes a state entry to UpdateManager (kind 0) or stores the
 * argument into the entry, as a ForeignAppStatus (kind 1) or a String (other kinds).
 */
package app.settings.ui;

import kotlin.Unit;
import android.os.Handler;

import app.task.DownloadState;
import core.ForeignAppStatus;
import app.task.StateUpdateTask;
import app.task.UpdateManager;

import q1.s0_2;

public final class StatusCallbackEffect implements a7.c_2 {

	public final int kind;
	public final s0_2 state;

	public StatusCallbackEffect(s0_2 cacheEntry, int kind) {
		this.kind = kind;
		this.state = cacheEntry;
	}

	@Override
	public final Object e(Object obj) {
		switch (kind) {
			case 0:
				// Register the listener, then deliver the current state to it on the main thread
				app.state.StateHolder stateListener = new app.state.StateHolder(this.state);
				Handler mainHandler = UpdateManager.mainHandler;
				Object lock = UpdateManager.lock;
				// The listener write and the state read take the same lock in two separate blocks,
				// so the snapshot posted below is read after the listener is installed.
				synchronized (lock) {
					UpdateManager.listener = stateListener;
				}
				DownloadState downloadState = null;
				synchronized (lock) {
					downloadState = UpdateManager.state;
				}
				UpdateManager.mainHandler.post(new StateUpdateTask(stateListener, downloadState, 1));
				// Kind 0 returns a HandlerCleanup; the other kinds return Unit.
				return new HandlerCleanup();
			case 1:
				this.state.setValue((ForeignAppStatus)obj);
				return Unit.INSTANCE;
			default:
				this.state.setValue((String)obj);
				return Unit.INSTANCE;
		}
	}
}
