/*
 * Downloads a fixed list of remote rule-set files into the directory returned by
 * RuleSetInstaller.installRuleSets, at most once every seven days, and only while the VPN runtime
 * is active and the network is validated. refresh serializes runs through a mutex and delegates to
 * downloadRuleSets. That method checks the gates, reads a timestamp marker, waits five seconds,
 * rechecks the network, then writes each file to a staging file and moves it over the target. A
 * download or write failure returns Failed without touching the marker, so the next call tries
 * again. Files already replaced before the failure keep their new content.
 */
package app.rules

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.TimeUnit

object RuleSetRefresher {

    /**
     * Only refresh takes this lock, so two refreshes never write the same staging or target files
     * at the same time.
     */
    private val mutex = Mutex()

    /**
     * Each entry pairs a local file name with its URL, and list order is download order. The
     * geolocation entry stores a remote name containing "!cn" under the local name "not-cn".
     */
    private val ruleSets = listOf(
        RemoteSpec("geoip-cn.srs", "https://github.com/SagerNet/sing-geoip/raw/rule-set/geoip-cn.srs"),
        RemoteSpec("geosite-cn.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-cn.srs"),
        RemoteSpec("geosite-private.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-private.srs"),
        RemoteSpec("geosite-apple.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-apple.srs"),
        RemoteSpec("geosite-icloud.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-icloud.srs"),
        RemoteSpec("geosite-google.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-google.srs"),
        RemoteSpec("geosite-whatsapp.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-whatsapp.srs"),
        RemoteSpec("geosite-facebook.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-facebook.srs"),
        RemoteSpec("geosite-twitter.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-twitter.srs"),
        RemoteSpec("geosite-instagram.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-instagram.srs"),
        RemoteSpec("geosite-youtube.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-youtube.srs"),
        RemoteSpec("geosite-tiktok.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-tiktok.srs"),
        RemoteSpec("geosite-netflix.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-netflix.srs"),
        RemoteSpec("geosite-telegram.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-telegram.srs"),
        RemoteSpec("geosite-naver.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-naver.srs"),
        RemoteSpec("geosite-zoom.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-zoom.srs"),
        RemoteSpec("geosite-linkedin.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-linkedin.srs"),
        RemoteSpec("geosite-geolocation-not-cn.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-geolocation-!cn.srs"),
        RemoteSpec("geosite-tencent.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-tencent.srs"),
        RemoteSpec("geosite-jd.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-jd.srs"),
        RemoteSpec("geosite-douyin.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-douyin.srs"),
        RemoteSpec("geosite-kuaishou.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-kuaishou.srs"),
        RemoteSpec("geosite-xiaohongshu.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-xiaohongshu.srs"),
        RemoteSpec("geosite-bilibili.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-bilibili.srs"),
        RemoteSpec("geosite-pinduoduo.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-pinduoduo.srs"),
        RemoteSpec("geosite-amap.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-amap.srs"),
        RemoteSpec("geosite-baidu.srs", "https://github.com/SagerNet/sing-geosite/raw/rule-set/geosite-baidu.srs"),
    )


    /**
     * runtimeActive is checked before locking, so a skipped call never waits behind a refresh that
     * is already running.
     */
    suspend fun refresh(context: Context, runtimeActive: Boolean): SyncResult {
        if (!runtimeActive) return SyncResult.Skipped("vpn not connected")
        return mutex.withLock {
            downloadRuleSets(context, runtimeActive)
        }
    }

    suspend fun downloadRuleSets(context: Context, runtimeActive: Boolean): SyncResult {
        if (!runtimeActive) return SyncResult.Skipped("vpn not connected")
        if (!isNetworkReady(context)) return SyncResult.Skipped("network unavailable")
        val dir = RuleSetInstaller.installRuleSets(context)
        val markerFile = File(dir, ".remote_refresh_at")
        val now = System.currentTimeMillis()
        // Yields null when the marker is missing, blank or not a number, and each of these counts
        // as never refreshed.
        val lastAt = markerFile.takeIf(File::isFile)?.readText()?.trim()?.takeIf(String::isNotEmpty)?.toLongOrNull()
        // Seven days is 604,800,000 ms. For example, lastAt = 1,000,000,000 and now =
        // 1,500,000,000 differ by 500,000,000, so the call is skipped. A marker from the future
        // gives a negative difference and is also skipped.
        if (lastAt != null && now - lastAt < TimeUnit.DAYS.toMillis(7)) {
            return SyncResult.Skipped("refresh not due")
        }

        // This suspends while still holding the mutex when entered through refresh, so the network
        // can be rechecked after it settles.
        delay(5_000)
        if (!isNetworkReady(context)) return SyncResult.Skipped("network unavailable after delay")

        val downloaded = mutableListOf<String>()
        val tmpFiles = mutableListOf<File>()
        for (spec in ruleSets) {
            // downloadOrNull runs on the IO dispatcher, and a null result stops the whole run at
            // this spec.
            val data = withContext(Dispatchers.IO) { spec.downloadOrNull() }
            if (data == null) {
                for (tmp in tmpFiles) runCatching { tmp.delete() }
                Log.w("RuleSetRefresher", "download failed: ${spec.fileName}")
                return SyncResult.Failed("download failed: ${spec.fileName}")
            }
            val target = File(dir, spec.fileName)
            // The dot-prefixed staging file sits in the same directory as its target, so the move
            // is a rename within one directory.
            val tmp = File(dir, ".${spec.fileName}.download")
            val writeError = runCatching {
                tmpFiles += tmp
                tmp.outputStream().use { it.write(data) }
                // renameTo reports failure by returning false, not by throwing. The fallback
                // copies with overwrite and then deletes the staging file. A failed delete is only
                // logged, and the file still counts as downloaded.
                if (!tmp.renameTo(target)) {
                    tmp.copyTo(target, overwrite = true)
                    val deleted = tmp.delete()
                    if (!deleted) Log.w("RuleSetRefresher", "failed to delete staging after copy: ${tmp.name}")
                }
                tmpFiles -= tmp
                downloaded += spec.fileName
            }.exceptionOrNull()
            if (writeError != null) {
                // If writing or moving threw, tmpFiles still holds the current staging file, and
                // it is removed here.
                for (tmp in tmpFiles) runCatching { tmp.delete() }
                Log.w("RuleSetRefresher", "write failed: ${spec.fileName}", writeError)
                return SyncResult.Failed("write failed: ${spec.fileName}")
            }
        }

        // Reached only after every spec succeeded. An exception here is not caught and goes to the
        // caller after all targets have been replaced.
        markerFile.writeText(now.toString())

        // The message states that new files take effect at the next tunnel start.
        Log.i("RuleSetRefresher", "ruleset refresh ok: ${downloaded.joinToString()} (effective next tunnel start)")
        return SyncResult.Updated(downloaded)
    }

    /**
     * The active network must have both the INTERNET and VALIDATED capabilities. A missing network
     * or missing capabilities gives false.
     */
    fun isNetworkReady(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
