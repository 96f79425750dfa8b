/*
 * Checks how rule sets reach disk and the generated sing-box config, using a Robolectric VPN
 * service. The first RULE-mode config copies the bundled assets. A refresh downloads from a local
 * test server once a week, a failed download leaves earlier files usable, and the DNS rules name
 * only servers and sets that the config defines. Several tests start the config in libbox to show
 * the core accepts it.
 */
package app.rules

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.tunnel.RoutingMode
import com.sollavel.android.tunnel.SollavelVpnService
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.PlatformInterface
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.RuleSetServer

@RunWith(RobolectricTestRunner::class)
class RuleSetsTest {
    private val service = Robolectric.buildService(SollavelVpnService::class.java).create().get()
    private val dir = File(service.filesDir, "rulesets")
    /**
     * A minimal subscription with one outbound tagged a, which every buildSingboxConfig call
     * selects.
     */
    private val subscription = """{"outbounds":[{"type":"trojan","tag":"a","server":"proxy.test","server_port":443}]}"""
    private fun bundled(name: String) = service.assets.open("rulesets/$name").use { it.readBytes() }
    /**
     * The contents differ from every bundled asset, so a byte match proves a file came from the
     * server; fresh("geosite-google.srs") names geosite-google.srs.test.
     */
    private fun fresh(name: String) = """{"version":1,"rules":[{"domain_suffix":["$name.test"]}]}""".toByteArray()
    private fun tags(rules: JSONArray) = (0 until rules.length()).map { rules.getJSONObject(it).getString("tag") }

    // The 27 remote files, named as the host names them, with new contents.
    private val server = RuleSetServer(RuleSetInstaller.RULE_SET_FILES.map { it as String }.filter { it != "geoip-private.srs" }
        .associate { it.replace("not-cn", "!cn") to fresh(it) })

    /**
     * The base URL lives in a system property, so it is cleared to keep later tests from reaching
     * a closed server.
     */
    @After
    fun stop() {
        server.close()
        System.clearProperty("sollavel.rulesets.base")
    }

    /**
     * Refresh is skipped until the active network has both INTERNET and VALIDATED, so both are
     * added before the base property is pointed at the server.
     */
    private fun validatedNetwork() {
        val connectivity = service.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
        System.setProperty("sollavel.rulesets.base", server.base)
    }

    @Test
    fun firstRuleStartInstallsTheBundledSetsAndTheCoreRunsOnThem() {
        val config = JSONObject(service.buildSingboxConfig(subscription, "a", RoutingMode.RULE, ArrayList())!!)
        for (name in RuleSetInstaller.RULE_SET_FILES) assertArrayEquals(bundled(name as String), File(dir, name).readBytes())
        val ruleSets = config.getJSONObject("route").getJSONArray("rule_set")
        // 28 installed sets against 27 served, because geoip-private.srs exists only as a bundled
        // asset.
        assertEquals(28, ruleSets.length())
        for (i in 0 until 28) assertEquals(dir.path, File(ruleSets.getJSONObject(i).getString("path")).parent)
        // Starting and closing a libbox service fails the test if the core rejects the config.
        Libbox.newService(config.toString(), PlatformInterface { 5 }).apply { start(); close() }
    }

    @Test
    fun refreshDownloadsDueSetsOnceAWeek() = runBlocking<Unit> {
        assertTrue(RuleSetRefresher.refresh(service, true) is Skipped) // network not validated
        validatedNetwork()
        dir.mkdirs()
        // Backdates the marker by 8 days, 8 × 86,400,000 = 691,200,000 ms, which is past the
        // 604,800,000 ms of a week, so the refresh is due.
        File(dir, ".remote_refresh_at").writeText((System.currentTimeMillis() - 8 * 86_400_000L).toString())
        assertEquals(27, (RuleSetRefresher.refresh(service, true) as Updated).files.size)
        // Fetched from the server as geosite-geolocation-!cn.srs but stored under the local not-cn
        // name.
        assertArrayEquals(fresh("geosite-geolocation-not-cn.srs"), File(dir, "geosite-geolocation-not-cn.srs").readBytes())
        assertArrayEquals(bundled("geoip-private.srs"), File(dir, "geoip-private.srs").readBytes())
        assertTrue(dir.list()!!.none { it.endsWith(".download") })

        // An immediate second call finds the new marker recent and leaves the downloaded files as
        // they are.
        assertEquals("refresh not due", (RuleSetRefresher.refresh(service, true) as Skipped).reason)
        assertArrayEquals(fresh("geosite-google.srs"), File(dir, "geosite-google.srs").readBytes())
    }

    @Test
    fun aFailedDownloadKeepsTheOldFileAndNoMarker() = runBlocking<Unit> {
        validatedNetwork()
        server.failing = "geosite-google.srs"
        assertTrue(RuleSetRefresher.refresh(service, true) is Failed)
        // The failed file keeps its bundled bytes rather than a partial download.
        assertArrayEquals(bundled("geosite-google.srs"), File(dir, "geosite-google.srs").readBytes())
        // No marker is written, so a failed refresh does not count toward the weekly schedule.
        assertFalse(File(dir, ".remote_refresh_at").exists())
        assertTrue(dir.list()!!.none { it.endsWith(".download") })
        // What did arrive still makes a config the core starts on.
        val config = service.buildSingboxConfig(subscription, "a", RoutingMode.RULE, ArrayList())!!
        Libbox.newService(config, PlatformInterface { 5 }).apply { start(); close() }
    }

    @Test
    fun dnsRulesPairEachBootstrapAndNameOnlyWhatTheConfigHas() {
        val config = JSONObject(service.buildSingboxConfig(subscription, "a", RoutingMode.RULE, ArrayList())!!)
        val rules = config.getJSONObject("dns").getJSONArray("rules")
        val servers = tags(config.getJSONObject("dns").getJSONArray("servers"))
        val ruleSets = tags(config.getJSONObject("route").getJSONArray("rule_set"))
        // Expected order: two evaluate-then-respond pairs, then one trailing route.
        assertEquals(listOf("evaluate", "respond", "evaluate", "respond", "route"), (0 until rules.length()).map { rules.getJSONObject(it).getString("action") })
        for (i in 0 until rules.length()) {
            val rule = rules.getJSONObject(i)
            if (rule.has("server")) assertTrue(rule.getString("server") in servers)
            val names = rule.getJSONArray("rule_set")
            for (j in 0 until names.length()) assertTrue(names.getString(j) in ruleSets)
        }
        // The first respond rule must match the same rule sets as the evaluate rule before it.
        assertEquals(rules.getJSONObject(0).getJSONArray("rule_set").toString(), rules.getJSONObject(1).getJSONArray("rule_set").toString())
        assertEquals("sollavel-dns", config.getJSONObject("dns").getString("final"))
        assertTrue(servers.containsAll(listOf("sollavel-dns", "sollavel-dns-bootstrap", "sollavel-dns-bootstrap-ali2", "sollavel-dns-bootstrap-local")))

        // Called directly with geosite-cn and qq.com, addDnsRules must still name no rule set or
        // domain suffix in its first five rules.
        val plain = JSONArray().also { DnsConfigKt.addDnsRules(it, arrayListOf("geosite-cn"), listOf("qq.com"), 6) }
        for (i in 0 until 5) assertFalse(plain.getJSONObject(i).has("rule_set") || plain.getJSONObject(i).has("domain_suffix"))
        val global = JSONObject(service.buildSingboxConfig(subscription, "a", RoutingMode.GLOBAL, ArrayList())!!)
        // GLOBAL mode builds a config whose DNS rule list is empty.
        assertEquals(0, global.getJSONObject("dns").getJSONArray("rules").length())
    }
}
