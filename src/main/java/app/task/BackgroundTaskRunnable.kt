/*
 * A Runnable that runs one of two background jobs, chosen by kind. Kind 0 polls a DownloadManager
 * download whose id and context live in UpdateManager's shared state; any other kind loads
 * EmojiCompat inside a trace section. On success the poll verifies and installs the APK. On
 * failure or a two-minute stall it cancels and shows a toast. Each of these ends by clearing
 * running and setting the listener to idle. Otherwise it publishes progress and reposts itself
 * every 300 ms.
 */
package app.task

import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import android.os.Trace
import androidx.emoji2.text.EmojiCompat
import com.sollavel.android.R
import java.io.File

class BackgroundTaskRunnable(
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // Any kind other than 0, including unknown values, runs the emoji load.
            KIND_UPDATE_POLL -> updateProgressPoll()
            else -> emojiCompatBackground()
        }
    }

    private fun emojiCompatBackground() {
        try {
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run")
            // EmojiCompat.get() throws when no config was set, so the load is skipped in that
            // case.
            if (EmojiCompat.isConfigured()) {
                EmojiCompat.get().load()
            }
        } finally {
            // Ending the section in finally keeps begin and end paired even if load() throws.
            Trace.endSection()
        }
    }

    private fun updateProgressPoll() {
        val id: Long
        val ctx: Context?
        synchronized(UpdateManager.lock) {
            // Both values are read under the same lock, so the id and the context come from one
            // consistent state.
            id = UpdateManager.downloadId
            ctx = UpdateManager.appContext
        }
        // A negative id means no download is tracked, so polling stops here without reposting.
        if (id < 0 || ctx == null) return
        val dm = ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val q = DownloadManager.Query().setFilterById(id)
        // The status is null when the cursor is empty or lacks the column; then neither terminal
        // branch matches, and the poll just reports progress.
        val status = dm.query(q)?.use { c ->
            if (!c.moveToFirst()) return@use null
            val idx = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
            if (idx < 0) null else c.getInt(idx)
        }
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            UpdateManager.cancel(ctx)
            // A successful status alone is not enough: this check must also pass before anything
            // is installed.
            if (!UpdateManager.isDownloadSuccessful(dm, id)) {
                UpdateManager.showToast(ctx, R.string.settings_update_failed)
                UpdateManager.running.set(false)
                UpdateManager.setListener(UpdateStateIdle)
                return
            }
            val file = File(
                ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: ctx.filesDir,
                "sollavel-android-latest.apk"
            )
            // first = downloaded bytes, second = total bytes
            UpdateManager.queryProgress(ctx, id)?.let { p ->
                if (p.second > 0) {
                    // Reports downloaded equal to total so listeners show completion. For example,
                    // a total of 5000000 gives DownloadProgress(5000000, 5000000).
                    UpdateManager.setListener(
                        DownloadProgress(p.second, p.second)
                    )
                }
            }
            UpdateManager.installApk(ctx, file)
            UpdateManager.running.set(false)
            UpdateManager.setListener(UpdateStateIdle)
            return
        }
        if (status == DownloadManager.STATUS_FAILED) {
            UpdateManager.cancel(ctx)
            UpdateManager.showToast(ctx, R.string.settings_update_failed)
            UpdateManager.running.set(false)
            UpdateManager.setListener(UpdateStateIdle)
            return
        }
        UpdateManager.queryProgress(ctx, id)?.let { p ->
            val now = System.currentTimeMillis()
            synchronized(UpdateManager.lock) {
                if (p.first != UpdateManager.lastProgress) {
                    UpdateManager.lastProgress = p.first
                    UpdateManager.lastUpdateTime = now
                } else {
                    // No progress for two minutes: treat the download as stalled
                    val staleMs = UpdateManager.lastUpdateTime
                    // A stall needs an earlier change time. A change at 1000000 and now at 1120000
                    // is exactly 120000 ms apart, which cancels the download.
                    if (staleMs > 0 &&
                        now - staleMs >= 120_000L
                    ) {
                        UpdateManager.cancelDownload(ctx)
                        UpdateManager.showToast(ctx, R.string.settings_update_failed)
                        UpdateManager.running.set(false)
                        UpdateManager.setListener(UpdateStateIdle)
                        return
                    }
                }
            }
            UpdateManager.setListener(
                DownloadProgress(p.first, p.second)
            )
        }
        // Posting this same instance again keeps polling; this line is also reached when
        // queryProgress returns null.
        UpdateManager.mainHandler.postDelayed(this, 300L)
    }

    private companion object {
        const val KIND_UPDATE_POLL = 0
    }
}
