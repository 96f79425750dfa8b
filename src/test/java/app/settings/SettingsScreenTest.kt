/*
 * Robolectric tests that drive the settings screen as a user would: open it from the main screen,
 * click rows, then check what is on screen, which intents Android was asked to start, and what the
 * subscription store and tunnel state hold. The proxy-mode test runs a real tunnel. A loopback
 * ServerSocket is its node, started-service intents are delivered to SollavelVpnService by hand,
 * and the core's config is read from BoxService by reflection. That test ends by destroying the
 * service and marking TunnelState idle, because TunnelState lives outside the test instance.
 */
package app.settings

import android.content.Intent
import android.os.PowerManager
import android.provider.Settings
import app.subscription2.StoredSubscription
import app.tunnel.TunnelPhase
import app.tunnel2.TunnelState
import com.sollavel.android.BuildConfig
import com.sollavel.android.R
import com.sollavel.android.Screen
import com.sollavel.android.tunnel.ShadowVpnBuilder
import com.sollavel.android.tunnel.SollavelVpnService
import io.nekohasekai.libbox.BoxService
import io.nekohasekai.libbox.Libbox
import java.net.InetAddress
import java.net.ServerSocket
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.util.ReflectionHelpers

/** The settings screen's jobs (issue 10), from the settings icon on the main screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @Test fun theSettingsIconOpensSettingsAndTheBackArrowReturnsToTheMainScreen() {
        openSettings()
        assertTrue(shows(R.string.settings_proxy_mode) && shows(R.string.settings_title))
        Screen.click("←")
        // Leaving settings is checked both ways: a settings-only row is gone and the main title is
        // back.
        assertFalse(shows(R.string.settings_proxy_mode))
        assertTrue(shows(R.string.main_title))
    }

    /** Connected on a node, the user picks Global: the core restarts without rule mode's bypass list. */
    @Test @Config(shadows = [ShadowVpnBuilder::class])
    fun choosingGlobalSavesItTheConnectedTunnelFollowsAndTheMainScreenShowsIt() = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { node ->
        val outbound = JSONObject().put("type", "socks").put("tag", "n0").put("server", "127.0.0.1").put("server_port", node.localPort)
        // The only outbound is a socks node tagged n0 pointing at the loopback listener, and n0 is
        // selected, so connect has a node that accepts TCP.
        app.subscriptionStore.saveSubscription(StoredSubscription("", JSONObject().put("outbounds", JSONArray().put(outbound)).toString(), null, listOf("n0")))
        app.subscriptionStore.saveSelectedNode("n0")
        // With a null prepare result, Robolectric's VpnService.prepare reports that no consent
        // dialog is needed.
        ShadowVpnService.setPrepareResult(null)
        var service: ServiceController<SollavelVpnService>? = null
        // Robolectric never runs started services itself. Each call takes the next start intent
        // off the queue and feeds it to one SollavelVpnService, created on the first intent and
        // reused afterwards, so a restart reaches the same instance. It does nothing when no
        // intent is queued.
        val deliver = { shadowOf(app).nextStartedService?.let { service = (service ?: Robolectric.buildService(SollavelVpnService::class.java).create()).withIntent(it).startCommand(0, 0) } }
        // Renders the private config of the BoxService held in the static current field as text;
        // gives null while no core is set.
        val config = { ReflectionHelpers.getStaticField<BoxService?>(BoxService::class.java, "current")?.let { ReflectionHelpers.getField<JSONObject>(it, "config").toString() } }
        openSettings().get().mainViewModel.connect { }
        // deliver runs on every pass, so any start intent queued meanwhile reaches the service
        // before the next check.
        waitFor("the tunnel", { deliver() }) { TunnelState.connectionState.value == TunnelPhase.CONNECTED }
        Screen.click(app.getString(R.string.routing_mode_global))
        // Rule mode's config contains exclude_package, so its absence shows the core restarted in
        // global mode. While no core is set, config() is null, and null == false is false, so the
        // wait goes on.
        waitFor("the core in global mode", { deliver() }) { config()?.contains("exclude_package") == false }
        assertEquals(TunnelPhase.CONNECTED, TunnelState.connectionState.value)
        // The choice is stored under proxy_mode as the text global.
        assertEquals("global", app.subscriptionStore.target.getString("proxy_mode", null))
        Screen.click("←")
        assertTrue(shows(R.string.mode_label, app.getString(R.string.routing_mode_global)))
        // Without markIdle, the phase would stay CONNECTED for the next test.
        service?.destroy()
        TunnelState.markIdle()
    }

    @Test fun theBatteryRowFollowsThePowerManagerAndAsksForTheExemption() {
        val activity = openSettings()
        assertTrue(shows(R.string.settings_battery_optimized))
        Screen.click(app.getString(R.string.battery_optimization_disable))
        // started() pops the intent the click queued: the battery-exemption request for this
        // package.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS to "package:${app.packageName}", started())
        // Robolectric's power manager now reports the exemption. pause().resume() drives the
        // lifecycle so the row reads it again.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        activity.pause().resume()
        assertTrue(shows(R.string.settings_battery_ignored))
        assertFalse(shows(R.string.battery_optimization_disable))
    }

    @Test fun theAboutSheetShowsTheAppAndCoreVersionsTheIndependenceSectionAndALinkOpensTheBrowser() {
        openSettings()
        Screen.click(app.getString(R.string.about_title))
        // The sheet opens asynchronously, so its version line is waited for. The line is
        // version_format filled with the version name and, in parentheses, the version code.
        waitFor("the about sheet") { shows(R.string.version_format, "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})") }
        assertTrue(Libbox.version() in Screen.texts())
        assertTrue(shows(R.string.independence_body))
        Screen.click(app.getString(R.string.privacy_policy))
        // The privacy link must open as ACTION_VIEW on the policy address.
        assertEquals(Intent.ACTION_VIEW to "https://legal.example/", started())
    }
}
