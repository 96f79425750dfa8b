/*
 * Robolectric tests of the update row in settings. The check reads latest.json from an
 * UpdateServer whose address goes through the sollavel.update.url property. The download is handed
 * to Robolectric's DownloadManager, and the install is the ACTION_VIEW intent started once the
 * download completes. The tests play DownloadManager's part by hand: they set the shadow request's
 * sizes and status, write the file it would write, and send its completion broadcast.
 * UpdateManager's running flag and state outlast a test, so reset returns them to idle after each
 * one.
 */
package app.settings

import android.app.DownloadManager
import android.content.Intent
import android.os.Build
import android.os.Environment
import app.task.UpdateManager
import app.task.UpdateStateIdle
import com.sollavel.android.BuildConfig
import com.sollavel.android.R
import com.sollavel.android.Screen
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import standin.UpdateServer

/** The update row (issue 11): the check against the stand-in update server, the download through DownloadManager, the install. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    /**
     * The bytes run 0, 1 … 127, -128 … (toByte wraps), 2048 in all. The installed file can be
     * compared byte for byte, and 1024 and 2048 format as 1.0 KB and 2.0 KB.
     */
    private val apk = ByteArray(2048) { it.toByte() }

    /**
     * Set before every test because both UpdateServer and the HttpServer below listen on loopback.
     */
    @Before fun allowLoopback() { System.setProperty("sollavel.allowLoopback", "true") }

    @After fun reset() {
        System.clearProperty("sollavel.update.url")
        UpdateManager.running.set(false)
        UpdateManager.state = UpdateStateIdle
    }

    /** The settings screen after the update check against [server]. */
    private fun check(server: UpdateServer) {
        // Each test's server has its own port, so the URL is set per check.
        System.setProperty("sollavel.update.url", server.latestUrl)
        openSettings()
        Screen.click(app.getString(R.string.settings_update))
        // The check is over once no text equals the checking label, whatever its answer.
        waitFor("the check's answer") { Screen.texts().none { it == app.getString(R.string.settings_update_checking) } }
    }

    /** The check found the newer version and its download was started: the request DownloadManager was given. */
    private fun download(server: UpdateServer): ShadowDownloadManager.ShadowRequest {
        // Robolectric's package manager reports that installs may be requested; the storage test
        // sets the same before its check.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        check(server)
        // The server offers name 9.9 with a code one above the build's, so the row must offer the
        // download.
        assertTrue(shows(R.string.settings_update_available, "9.9"))
        Screen.click(app.getString(R.string.settings_update_download))
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // The first download handed to Robolectric's DownloadManager is request 0, the ID the
        // completion broadcast below names.
        waitFor("the download") { downloads.requestCount == 1 }
        return shadowOf(downloads.getRequest(0))
    }

    @Test fun aNewerVersionIsDownloadedWithItsProgressShownAndInstalledWhenComplete() = UpdateServer(BuildConfig.VERSION_CODE + 1, "9.9", apk).use {
        val request = download(it)
        // The APK must land in the app's external Downloads folder under a fixed name, with the
        // app name as the request's title.
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "sollavel-android-latest.apk")
        assertEquals(app.getString(R.string.app_name) to file.toURI().path, request.title to request.destination.path)
        request.totalSize = 2048
        request.bytesSoFar = 1024
        // 1024 of 2048 bytes shows as 1.0 KB and 2.0 KB, while 512 bytes shows as 512 B in the
        // stall test, so sizes of 1024 bytes or more are shown in KB with one decimal.
        waitFor("the progress") { shows(R.string.settings_update_progress, "1.0 KB", "2.0 KB") }
        file.writeBytes(URL(request.uri.toString()).readBytes()) // as DownloadManager would
        // The status is set before the broadcast, the order the failure test's comment gives for
        // DownloadManager.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        // settle lets the receiver's work run and start the installer.
        Screen.settle()
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "application/vnd.android.package-archive", install.action to install.type)
        // The installer gets a content URI; reading it back through the content resolver must give
        // exactly the served bytes.
        assertArrayEquals(apk, app.contentResolver.openInputStream(install.data!!)!!.readBytes())
    }

    /** DownloadManager marks a download done before it broadcasts; when the progress poller sees it first, it still ends. */
    @Test fun aFailedDownloadSeenBeforeItsBroadcastIsToldAndOfferedAgain() = UpdateServer(BuildConfig.VERSION_CODE + 1, "9.9", apk).use {
        // No broadcast is sent, so only the progress poller can see the failure; the test expects
        // it within 500 ms of looper time.
        download(it).status = DownloadManager.STATUS_FAILED
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(app.getString(R.string.settings_update_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(shows(R.string.settings_update_download))
    }

    /** Without external files storage the download cannot start: that is told and the download offered again. */
    @Test fun aDownloadWithoutExternalStorageFailsAndIsOfferedAgain() = UpdateServer(BuildConfig.VERSION_CODE + 1, "9.9", apk).use {
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        check(it)
        // Storage is made unavailable only after the check, so the check runs normally and only
        // the download step fails.
        ShadowEnvironment.setExternalStorageState("unknown")
        Screen.click(app.getString(R.string.settings_update_download))
        waitFor("the failure") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.settings_update_failed) }
        assertTrue(shows(R.string.settings_update_download))
    }

    /** A download whose progress stands still for two minutes is cancelled (the poller's clock is driven only in instrumented packages). */
    @Config(instrumentedPackages = ["app.task"])
    @Test fun aDownloadStalledForTwoMinutesIsCancelledAndOfferedAgain() = UpdateServer(BuildConfig.VERSION_CODE + 1, "9.9", apk).use {
        download(it).apply { totalSize = 2048; bytesSoFar = 512 }
        waitFor("the progress") { shows(R.string.settings_update_progress, "512 B", "2.0 KB") }
        // 119 seconds after the last progress change, the download must still stand. One more
        // second makes two minutes, when it is cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119))
        assertTrue(shows(R.string.settings_update_progress, "512 B", "2.0 KB"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(app.getString(R.string.settings_update_failed), ShadowToast.getTextOfLatestToast())
        // The cancel removes the request from DownloadManager, leaving a count of 0.
        assertEquals(0, shadowOf(app.getSystemService(DownloadManager::class.java)).requestCount)
        assertTrue(shows(R.string.settings_update_download))
    }

    /**
     * The same version code as the build means no update, even though the name 4.5 is different.
     */
    @Test fun theSameVersionSaysItIsTheLatest() = UpdateServer(BuildConfig.VERSION_CODE, "4.5", apk).use {
        check(it)
        assertTrue(shows(R.string.settings_update_latest))
        assertFalse(shows(R.string.settings_update_download))
    }

    @Test fun aFailingServerShowsTheError() = UpdateServer(BuildConfig.VERSION_CODE + 1, "9.9", apk).use {
        it.failing = true
        check(it)
        // The string is formatted with an empty argument and only its start is matched, since the
        // error detail after it varies.
        val failed = app.getString(R.string.settings_update_check_failed, "")
        assertTrue(Screen.texts().any { text -> text.startsWith(failed) })
    }

    /** latest.json's rules: a positive version code; the arm64 package or else the universal one, relative to latest.json. */
    @Test fun theVersionAndFlavourRules() {
        var body = ""
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply { start() }
        // Every path gets body with status 200; latest sets body before each fetch.
        server.createContext("/") { x -> x.sendResponseHeaders(200, 0); x.responseBody.use { it.write(body.toByteArray()) } }
        fun latest(json: String, vararg abis: String) = server.run {
            body = json
            ShadowBuild.setSupportedAbis(abis)
            System.setProperty("sollavel.update.url", "http://127.0.0.1:${address.port}/apps/latest.json")
            // fetchLatestInfo is called directly, with no screen. The port prefix is stripped so
            // that relative results read as paths under /apps.
            UpdateManager.fetchLatestInfo().run { Triple(versionCode, versionName, apkUrl.removePrefix("http://127.0.0.1:${address.port}")) }
        }
        // versionName is absent here, so the cases below expect an empty name.
        val both = """"versionCode":120,"apkLatest":"a.apk","apkUniversalLatest":"u.apk","apkUniversal":"old.apk""""
        // With arm64 among the ABIs, apkLatest is chosen, resolved next to latest.json:
        // /apps/a.apk.
        assertEquals(Triple(120, "", "/apps/a.apk"), latest("{$both}", "arm64-v8a", "armeabi-v7a"))
        // Without arm64, apkUniversalLatest wins over apkUniversal.
        assertEquals(Triple(120, "", "/apps/u.apk"), latest("{$both}", "armeabi-v7a"))
        // With only apkUniversal given, it is used, even on x86_64.
        assertEquals("/apps/old.apk", latest("""{"versionCode":7,"apkUniversal":"old.apk"}""", "x86_64").third)
        // With no APK field at all, a fixed universal file name next to latest.json is used.
        assertEquals("/apps/sollavel-android-universal-latest.apk", latest("""{"versionCode":7}""", "x86_64").third)
        // An arm64 device with no apkLatest gets the fixed arm64 name, and versionName comes
        // through.
        assertEquals(Triple(8, "2.0", "/apps/sollavel-android-latest.apk"), latest("""{"versionCode":8,"versionName":"2.0"}""", "arm64-v8a"))
        // An absolute apkLatest is kept as it is, not resolved against latest.json.
        assertEquals("https://cdn.test/b.apk", latest("""{"versionCode":8,"apkLatest":"https://cdn.test/b.apk"}""", "arm64-v8a").third)
        // A versionCode of 0 is rejected with IllegalStateException.
        assertTrue(runCatching { latest("""{"versionCode":0}""", "arm64-v8a") }.exceptionOrNull() is IllegalStateException)
        server.stop(0)
    }
}
