/*
 * Drives an in-app update: fetchLatestInfo picks an APK address from a JSON manifest,
 * progressPoller checks a DownloadManager download every 120 ms on the main looper and reports
 * DownloadState through setListener, and installApk opens the finished file in the package
 * installer through a content URI. The fields downloadId, appContext, state, listener and receiver
 * are written under lock, and running decides whether the poller keeps going. cancel only forgets
 * the download, while cancelDownload also removes it from DownloadManager.
 */
package app.task

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.state.StateHolder
import app.task.DownloadState.Error
import e4.FileProvider
import com.sollavel.android.R
import e4.b_2
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import app.util.AppUtils
import o6.u_2
import org.json.JSONException
import org.json.JSONObject
import ui.ToastRunnable

@SuppressLint("StaticFieldLeak")
object UpdateManager {

    /**
     * Both cancel paths set this to null, which also stops progressPoller at its null check.
     */
    var appContext: Context? = null
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    @JvmField var listener: StateHolder? = null
    @JvmField val lock = Any()
    @JvmField var state: DownloadState = UpdateStateIdle

    /**
     * A value of -1 means no download is being tracked.
     */
    @JvmField var downloadId: Long = -1L
    var receiver: DownloadCompleteReceiver? = null
    /**
     * progressPoller runs only while this is true, and a failed download clears it.
     */
    @JvmField val running = AtomicBoolean(false)
    var lastProgress = -1L
    var lastUpdateTime = 0L
    val updatePoller = BackgroundTaskRunnable(0)

    /**
     * Returns (bytes so far, total), or null when there is no cursor, no row or no bytes column.
     * The byte count is clamped to 0, and a missing total column gives -1, which formatSize shows
     * as a placeholder.
     */
    @JvmStatic fun queryProgress(context: Context, id: Long): Pair<Long, Long>? {
        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        return dm.query(DownloadManager.Query().setFilterById(id))?.use { c ->
            if (!c.moveToFirst()) return@use null
            val soFarIndex = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
            val totalIndex = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            if (soFarIndex < 0) return@use null
            val downloaded = c.getLong(soFarIndex).coerceAtLeast(0)
            val total = if (totalIndex >= 0) c.getLong(totalIndex) else -1L
            Pair(downloaded, total)
        }
    }

    /**
     * The returns inside use leave run() after the cursor closes, so only the progress, no-row and
     * no-cursor paths post this runnable again.
     */
    val progressPoller = object : Runnable {
        override fun run() {
            if (!running.get()) return
            val id = downloadId
            if (id < 0L) return

            val ctx = appContext ?: return
            val dm = ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val q = DownloadManager.Query().setFilterById(id)

            dm.query(q)?.use { c ->
                if (c.moveToFirst()) {
                    val statusIdx = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    val soFarIdx = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                    val totalIdx = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)

                    // A missing status column is treated as a running download, so progress keeps
                    // being reported.
                    val status = if (statusIdx >= 0) c.getInt(statusIdx) else DownloadManager.STATUS_RUNNING
                    val soFar = if (soFarIdx >= 0) c.getLong(soFarIdx) else 0L
                    val total = if (totalIdx >= 0) c.getLong(totalIdx) else -1L
                    // A finished download is left to the completion receiver, which installs it.
                    if (status == DownloadManager.STATUS_SUCCESSFUL) return
                    // running is cleared before cancel so that no later post of this runnable
                    // keeps polling.
                    if (status == DownloadManager.STATUS_FAILED) {
                        running.set(false)
                        setListener(Error(ctx.getString(R.string.settings_update_failed)))
                        cancel(ctx)
                        return
                    }

                    setListener(DownloadProgress(soFar, total))
                } else {
                    // cancel resets downloadId, so after the post below the next run stops at the
                    // id check.
                    setListener(Error(ctx.getString(R.string.settings_update_failed)))
                    cancel(ctx)
                }
            } ?: run {
                setListener(Error(ctx.getString(R.string.settings_update_failed)))
                cancel(ctx)
            }

            // ~ 120ms
            mainHandler.postDelayed(this, 120L)
        }
    }

    /**
     * Also deletes the DownloadManager entry. A failing remove is ignored, so the reset and the
     * unregister still happen.
     */
    fun cancelDownload(context: Context) {
        mainHandler.removeCallbacks(updatePoller)
        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        synchronized(lock) {
            if (downloadId >= 0L) {
                runCatching { dm.remove(downloadId) }
                downloadId = -1L
            }
            appContext = null
        }
        unregister(context)
    }

    @JvmStatic fun cancel(context: Context) {
        mainHandler.removeCallbacks(updatePoller)
        synchronized(lock) {
            downloadId = -1L
            appContext = null
        }
        unregister(context)
    }

    @Throws(JSONException::class)
    fun fetchLatestInfo(): RemoteVersion {
        val url = System.getProperty("sollavel.update.url", "https://updates.example/apps/latest.json")
        val resp = AppUtils.fetchText(url, u_2.K, false)
        val json = JSONObject(resp.text)

        val remoteCode = json.getInt("versionCode")
        // A missing versionCode throws JSONException, and zero or a negative value throws
        // IllegalStateException.
        check(remoteCode > 0) { "invalid versionCode" }

        val versionName = json.optString("versionName", "")

        // Devices that list arm64-v8a get apkLatest. Others try apkUniversalLatest, then
        // apkUniversal, then a fixed name.
        val abiLatestReq = Build.SUPPORTED_ABIS.contains("arm64-v8a")
        // Relative names resolve against the manifest's directory: for host/apps/latest.json,
        // x.apk becomes host/apps/x.apk. Values starting with http are kept unchanged.
        val baseUrl = url.substringBeforeLast("/") + "/"

        val apkUrl = if (abiLatestReq) {
            json.optString("apkLatest").ifBlank { "sollavel-android-latest.apk" }
                .let { if (it.startsWith("http")) it else "$baseUrl$it" }
        } else {
            json.optString("apkUniversalLatest")
                .ifBlank { json.optString("apkUniversal").ifBlank { "sollavel-android-universal-latest.apk" } }
                .let { if (it.startsWith("http")) it else "$baseUrl$it" }
        }

        return RemoteVersion(remoteCode, versionName, apkUrl)
    }

    /**
     * Units are 1024-based, and Locale.US keeps the separator a period: 1536 gives 1.5 KB and
     * 5242880 gives 5.0 MB.
     */
    fun formatSize(bytes: Long): String {
        if (bytes < 0) return "\u2026"
        if (bytes < 1024) return "$bytes B"
        val kb = bytes / 1024.0
        if (kb < 1024.0) return String.format(Locale.US, "%.1f KB", kb)
        val mb = kb / 1024.0
        if (mb < 1024.0) return String.format(Locale.US, "%.1f MB", mb)
        val gb = mb / 1024.0
        return String.format(Locale.US, "%.2f GB", gb)
    }

    fun requestInstallPermission(context: Context) {
        // Below API 26 nothing is opened. Launch failures are swallowed, and NEW_TASK lets a
        // non-activity context start the screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        runCatching {
            val intent =
                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(Uri.parse("package:${context.packageName}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Stores h1 as the state and posts it on the main looper to the listener set at call time.
     * With no listener, the state is only stored.
     */
    @JvmStatic fun setListener(h1: DownloadState) {
        val cb = synchronized(lock) {
            state = h1
            listener
        }
        mainHandler.post { cb?.onState(h1) }
    }

    /**
     * Unregister errors are swallowed and the field is cleared anyway, so repeated cancels are
     * harmless.
     */
    private fun unregister(context: Context) {
        synchronized(lock) {
            receiver?.let {
                runCatching { context.unregisterReceiver(it) }
            }
            receiver = null
        }
    }

    /**
     * A null cursor, no row or a missing status column all give false. The early returns still
     * close the cursor.
     */
    @JvmStatic fun isDownloadSuccessful(dm: DownloadManager, id: Long): Boolean {
        val q = DownloadManager.Query().setFilterById(id)
        dm.query(q)?.use { c ->
            if (!c.moveToFirst()) return false
            val idx = c.getColumnIndex(DownloadManager.COLUMN_STATUS)
            if (idx < 0) return false
            return c.getInt(idx) == DownloadManager.STATUS_SUCCESSFUL
        }
        return false
    }

    @JvmStatic fun installApk(context: Context, file: File) {
        // An absent or empty file gets a failure toast instead of an installer launch.
        val ok = file.exists() && file.length() > 0
        if (!ok) {
            showToast(context, R.string.settings_update_failed)
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Without install permission it opens the settings screen and returns, so the install
            // must be started again afterwards.
            if (!context.packageManager.canRequestPackageInstalls()) {
                requestInstallPermission(context)
                showToast(context, R.string.settings_update_need_install_permission)
                return
            }
        }

        // A canonical path that cannot be resolved, or that matches no root, throws
        // IllegalArgumentException to the caller.
        val authority = context.packageName + ".fileprovider"
        val strategy = FileProvider.c(context, authority)
        val canonicalPath = try {
            file.canonicalPath
        } catch (e: IOException) {
            throw IllegalArgumentException("Failed to resolve canonical path for $file")
        }

        // Picks the configured root with the longest path that contains the file.
        var root: Map.Entry<*, *>? = null
        for (entry in strategy.b.entries) {
            val path = (entry.value as File).path
            if (b_2.a(canonicalPath, path) && (root == null || path.length > (root.value as File).path.length)) {
                root = entry
            }
        }
        if (root == null) {
            throw IllegalArgumentException("Failed to find configured root that contains $canonicalPath")
        }
        val rootPath = (root.value as File).path
        // Root /data/app/files and file /data/app/files/up/a.apk give up/a.apk. With root key k
        // the path becomes k/up/a.apk, with slashes kept and other reserved characters escaped.
        val relativePath = if (rootPath.endsWith("/")) {
            canonicalPath.substring(rootPath.length)
        } else {
            canonicalPath.substring(rootPath.length + 1)
        }
        val encodedPath = Uri.encode(root.key as String) + "/" + Uri.encode(relativePath, "/")
        val uri = Uri.Builder().scheme("content").authority(strategy.a).encodedPath(encodedPath).build()

        // The read grant lets the installer open the content URI, and NEW_TASK allows launching
        // from a non-activity context.
        val i = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // A launch failure becomes a toast, not an exception.
        runCatching { context.startActivity(i) }.onFailure {
            showToast(context, R.string.settings_update_install_failed)
        }
    }

    /**
     * Posting to the main handler lets any thread show a toast.
     */
    @JvmStatic fun showToast(context: Context, resId: Int) {
        mainHandler.post(ToastRunnable(context, resId, 2))
    }
}
