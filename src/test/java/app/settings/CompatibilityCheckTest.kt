/*
 * Tests the settings screen and CompatibilityChecks under Robolectric, with faked installed
 * packages, time zone, locales and SIM state. The UI tests read the screen's texts in order and
 * compare them with resource strings. The rules test calls buildCompatibilityReport directly and
 * reads the detail resource each check picks. Process-wide defaults changed by a test are put back
 * after it.
 */
package app.settings

import android.Manifest
import android.content.pm.PackageInfo
import android.os.LocaleList
import android.provider.Settings
import android.telephony.TelephonyManager
import app.task.CompatibilityCheckItem
import app.task.CompatibilityChecks
import app.task.ForeignApp
import app.task.ForeignApps
import app.tunnel.RoutingMode
import com.sollavel.android.R
import com.sollavel.android.Screen
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The compatibility check of another installed app (issue 12), from the settings screen's list of the catalogue's apps. */
@RunWith(RobolectricTestRunner::class)
class CompatibilityCheckTest {
    /**
     * Captured before any test changes them, so restore can put them back.
     */
    private val zone = TimeZone.getDefault()
    private val locales = LocaleList.getDefault()
    private val sim = shadowOf(app.getSystemService(TelephonyManager::class.java))
    private fun s(vararg res: Int) = res.map(app::getString)

    /** TikTok (its second package, which may read the location) and Spotify, the catalogue's last app. */
    @Before fun install() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.spotify.music" })
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.ss.android.ugc.trill"
            // This granted fine-location request is what later makes the location check report
            // check_location_granted for this package.
            requestedPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
        })
    }

    @After fun restore() = TimeZone.setDefault(zone).also { LocaleList.setDefault(locales) }

    private fun setting(zoneId: String, languageTags: String, simOperator: String?) {
        TimeZone.setDefault(TimeZone.getTimeZone(zoneId))
        LocaleList.setDefault(LocaleList.forLanguageTags(languageTags))
        // A null operator also marks the SIM absent; any string leaves the SIM ready with that
        // operator.
        sim.setSimState(if (simOperator == null) TelephonyManager.SIM_STATE_ABSENT else TelephonyManager.SIM_STATE_READY)
        sim.setSimOperator(simOperator)
    }

    @Test fun theListShowsTheInstalledCatalogueAppsFirst() {
        openSettings()
        val list = Screen.texts().run { subList(indexOf(app.getString(R.string.foreign_app_list_hint)) + 1, size) }
        val installed = s(R.string.foreign_app_installed, R.string.foreign_app_check)
        // Installed TikTok and Spotify come first, each followed by its installed label and check
        // button, then WhatsApp with only a not-installed label: 3 + 3 + 2 = 8 texts.
        assertEquals(s(R.string.foreign_app_tiktok) + installed + s(R.string.foreign_app_spotify) + installed + s(R.string.foreign_app_whatsapp, R.string.foreign_app_not_installed), list.take(8))
    }

    @Test fun theReportShowsEachCheckAsComputedItsButtonsOpenTheSettingsTheyNameAndItIsRebuiltOnReturn() {
        setting("Asia/Shanghai", "zh-CN", "46001")
        val activity = openSettings()
        clickAt(app.getString(R.string.foreign_app_check), 0)
        // The slice runs from the report title to the manual title plus the four tips after it,
        // hence + 5.
        val report = Screen.texts().run { subList(indexOf(app.getString(R.string.check_result_title)), indexOf(app.getString(R.string.check_manual_title)) + 5) }
        val warn = R.string.check_severity_warn
        val open = R.string.check_open_settings
        assertEquals(s(R.string.check_result_title, R.string.foreign_app_tiktok,
            R.string.check_routing_title, R.string.check_severity_info, R.string.check_routing_need_vpn,
            R.string.check_timezone_title, warn, R.string.check_timezone_china, open,
            R.string.check_locale_title, warn, R.string.check_locale_china, open,
            R.string.check_location_title, warn, R.string.check_location_granted, open,
            R.string.check_sim_title, warn, R.string.check_sim_china, R.string.check_manual_title) +
            s(R.string.check_tip_tiktok_ads, R.string.check_tip_tiktok_language, R.string.check_tip_account_warmup, R.string.check_tip_scam_codes).map { "• $it" },
            report)
        // Only timezone, locale and location carry an open button, so indices 0 to 2 cover them
        // all; the SIM warning has none.
        val opened = (0..2).map { clickAt(app.getString(open), it); started() }
        assertEquals(listOf(Settings.ACTION_DATE_SETTINGS to null, Settings.ACTION_LOCALE_SETTINGS to null,
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:com.ss.android.ugc.trill"), opened)
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        // Pausing and resuming rebuilds the report, so the Berlin zone now reads as fine.
        activity.pause().resume()
        assertTrue(shows(R.string.check_timezone_ok))
    }

    /** Each check's result (its detail text) for the inputs that decide it. */
    @Test fun theReportRules() {
        // Returns null when the report has no item with that title, which is how these tests show
        // that a check is left out.
        fun detail(title: Int, id: String = "tiktok", pkg: String? = "com.zhiliaoapp.musically", connected: Boolean = false, mode: RoutingMode = RoutingMode.RULE) =
            CompatibilityChecks.buildCompatibilityReport(app, ForeignApps.apps.first { (it as ForeignApp).id == id } as ForeignApp, pkg, connected, mode)
                .items.map { it as CompatibilityCheckItem }.firstOrNull { it.titleRes == title }?.detailRes
        val routing = R.string.check_routing_title
        // With the VPN up, com.tencent.mm is bypassed in RULE mode but routed in GLOBAL mode, and
        // the default package is routed even in RULE mode; with the VPN down, the check asks for
        // it.
        assertEquals(R.string.check_routing_bypassed, detail(routing, pkg = "com.tencent.mm", connected = true))
        assertEquals(R.string.check_routing_ok, detail(routing, pkg = "com.tencent.mm", connected = true, mode = RoutingMode.GLOBAL))
        assertEquals(R.string.check_routing_ok, detail(routing, connected = true))
        assertEquals(R.string.check_routing_need_vpn, detail(routing, pkg = "com.tencent.mm"))
        // All four flagged zones sit at UTC+8, Etc/GMT-8 included because Etc signs are inverted,
        // yet Hong Kong and Singapore share that offset and pass, so the offset alone does not
        // decide the result.
        for ((id, china) in listOf("Asia/Shanghai" to true, "Asia/Urumqi" to true, "GMT+08:00" to true, "Etc/GMT-8" to true,
                "Asia/Hong_Kong" to false, "Asia/Singapore" to false, "Europe/Berlin" to false)) {
            setting(id, "en-US", null)
            assertEquals(id, if (china) R.string.check_timezone_china else R.string.check_timezone_ok, detail(R.string.check_timezone_title))
        }
        // Simplified script or a mainland region counts, and so does zh anywhere in the list, as
        // in en-US,zh; zh-TW and zh-HK pass.
        for ((tags, china) in listOf("zh-CN" to true, "zh-Hans-SG" to true, "en-US,zh" to true, "zh-TW" to false, "zh-HK" to false, "en-US" to false)) {
            setting("Europe/Berlin", tags, null)
            assertEquals(tags, if (china) R.string.check_locale_china else R.string.check_locale_ok, detail(R.string.check_locale_title))
        }
        for ((operator, result) in listOf(null to R.string.check_sim_none, "" to R.string.check_sim_unknown, "46000" to R.string.check_sim_china, "310260" to R.string.check_sim_ok)) {
            setting("Europe/Berlin", "en-US", operator)
            assertEquals(operator, result, detail(R.string.check_sim_title))
        }
        val location = R.string.check_location_title
        // The installed trill package holds the grant, while the default musically package is not
        // installed, so it reads as fine.
        assertEquals(R.string.check_location_granted to R.string.check_location_ok, detail(location, pkg = "com.ss.android.ugc.trill") to detail(location))
        // No package, or the whatsapp entry, leaves the location check out, while youtube keeps
        // it.
        assertEquals(listOf(null, null, R.string.check_location_ok), listOf(detail(location, pkg = null), detail(location, id = "whatsapp"), detail(location, id = "youtube")))
        assertEquals(null to null, detail(R.string.check_sim_title, id = "youtube") to detail(R.string.check_sim_title, id = "whatsapp"))
    }
}
