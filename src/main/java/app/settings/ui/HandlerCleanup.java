/*
 * Disposal handler that detaches the update listener and reposts the last download state on the
 * main handler.
 */
package app.settings.ui;

import android.os.Handler;

import app.task.DownloadState;
import app.task.StateUpdateTask;
import app.task.UpdateManager;

import runtime.DisposableEffectResult;

public final class HandlerCleanup implements DisposableEffectResult {
    // Drops the listener, then posts the current state once more on the main handler.
    @Override
    public final void onDispose() {
        Handler handler = UpdateManager.mainHandler;
        Object obj = UpdateManager.lock;
        synchronized (obj) {
            UpdateManager.listener = null;
        }
        // The state is read in a second lock section and posted only after both lock sections have
        // ended.
        DownloadState downloadState;
        synchronized (obj) {
            downloadState = UpdateManager.state;
        }
        UpdateManager.mainHandler.post(new StateUpdateTask(null, downloadState, 1));
    }
}
