/*
 * Handles the download-complete broadcast for the updater's APK. It acts only when the broadcast's
 * id equals UpdateManager.downloadId; then it calls UpdateManager.cancel, and on a failed download
 * shows a toast, while on success it publishes a full progress value and installs the APK. Either
 * way it ends by clearing UpdateManager.running and setting the idle state.
 */
package app.task;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.sollavel.android.R;

import java.io.File;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    /**
     * APK path handed to installApk on success.
     */
    public final File apkFile;
    public final Context context;
    public final DownloadManager downloadManager;

    public DownloadCompleteReceiver(Context context, DownloadManager downloadManager, File file) {
        this.context = context;
        this.downloadManager = downloadManager;
        this.apkFile = file;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        long longExtra;
        // -1 is returned when the broadcast has no download id extra.
        long longExtra2 = intent.getLongExtra("extra_download_id", -1L);
        // The id is read under UpdateManager.lock. Broadcasts for other downloads return before any
        // updater state is touched.
        synchronized (UpdateManager.lock) {
            longExtra = UpdateManager.downloadId;
            // Ignore downloads that were not started by the updater
            if (longExtra2 != longExtra) {
                return;
            }
        }
        Handler mainHandler = UpdateManager.mainHandler;
        // Called before the success check, so it runs on both outcomes.
        UpdateManager.cancel(this.context);
        if (!UpdateManager.isDownloadSuccessful(this.downloadManager, longExtra)) {
            UpdateManager.showToast(this.context, R.string.settings_update_failed);
            UpdateManager.running.set(false);
            UpdateManager.setListener(UpdateStateIdle.INSTANCE);
            return;
        }
        kotlin.Pair progress = UpdateManager.queryProgress(this.context, longExtra);
        // The second value of the pair fills both fields, so progress shows full. For example a
        // second value of 5000000 gives DownloadProgress(5000000, 5000000); a null pair or a value
        // of 0 or less skips the update.
        if (progress != null && ((Number) progress.getSecond()).longValue() > 0) {
            UpdateManager.setListener(new DownloadProgress(((Number) progress.getSecond()).longValue(), ((Number) progress.getSecond()).longValue()));
        }
        // Install starts before running is cleared and the idle state is set.
        UpdateManager.installApk(this.context, this.apkFile);
        UpdateManager.running.set(false);
        UpdateManager.setListener(UpdateStateIdle.INSTANCE);
    }
}
