/*
 * Robolectric tests that drive the app's tunnel end to end. A StateHolder controller issues
 * connects and disconnects, the started-service intents are fed by hand to one SollavelVpnService
 * controller, and assertions read TunnelState's phase and message and, by reflection, the fields
 * of the BoxService instance. Before each test, two loopback server sockets become nodes n0 and n1
 * of a stored subscription. DohServer, the NetworkHelper cache and ShadowConnectivityManager's
 * callbacks supply name resolution and network changes. drive runs each suspend job on the main
 * dispatcher while this thread advances the looper and starts services, and down resets the
 * globals the tests set.
 */
package com.sollavel.android.tunnel

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import app.bridge.StateHolder
import app.subscription2.StoredSubscription
import app.tunnel.RoutingMode
import app.tunnel.TunnelPhase
import app.tunnel2.DnsProvider
import app.tunnel2.NetworkHelper
import app.tunnel2.RouteMode
import app.tunnel2.TunnelHelper
import app.tunnel2.TunnelState
import app.utils.CoreUtils
import app.util.AppUtils
import com.sollavel.android.MainActivity
import com.sollavel.android.R
import com.sollavel.android.SollavelApp
import io.nekohasekai.libbox.BoxService
import io.nekohasekai.libbox.ExchangeContext
import io.nekohasekai.libbox.LocalDNSTransport
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import standin.DohServer

/** Connect, disconnect and switch as the app joins them: controller (StateHolder 24) -> intents -> service -> core stand-in -> TunnelState. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class, ShadowUnderlyingVpnService::class])
class TunnelJobsTest {
    private val app = RuntimeEnvironment.getApplication() as SollavelApp
    private val store = app.subscriptionStore
    private val controller = StateHolder(StateHolder(app, store), store)
    /**
     * Bound to free loopback ports (port 0 lets the system pick), so each node has a real
     * listening port; nothing here ever accepts on them.
     */
    private val nodes = List(2) { ServerSocket(0, 50, InetAddress.getLoopbackAddress()) }
    /**
     * Null until the first intent is delivered; afterwards deliver reuses it, so every intent
     * reaches the same service instance.
     */
    private var service: ServiceController<SollavelVpnService>? = null

    @Before fun subscribe() = subscribe("127.0.0.1")

    /** n0 on [server] (a TLS node), n1 on this machine. */
    private fun subscribe(server: String) {
        val outbounds = JSONArray()
        nodes.forEachIndexed { i, s -> outbounds.put(JSONObject().put("type", "socks").put("tag", "n$i").put("server", "127.0.0.1").put("server_port", s.localPort)) }
        // For a non-loopback server, n0 becomes a trojan outbound with TLS enabled, pointing at
        // that name, which the resolution tests look up.
        if (server != "127.0.0.1") outbounds.getJSONObject(0).put("type", "trojan").put("server", server).put("tls", JSONObject().put("enabled", true))
        // The node list also names gone, which has no outbound, for the test that switches to a
        // node the core lacks.
        store.saveSubscription(StoredSubscription("", JSONObject().put("outbounds", outbounds).toString(), null, listOf("n0", "n1", "gone")))
    }

    /**
     * The service is destroyed before the sockets close. ShadowVpnBuilder.excluded,
     * ShadowUnderlyingVpnService.underlying and ShadowDnsResolver.networks are not reset here.
     */
    @After fun down() {
        service?.destroy()
        nodes.forEach { it.close() }
        ShadowVpnBuilder.refuse = false
        TunnelState.markIdle()
        NetworkHelper.dohServerOverride = null
        NetworkHelper.resolvedCache.clear()
    }

    /** Runs a job on the main thread, as the view model does, while this thread plays Android: the looper's clock (by [stepMs]) and, when [deliver], the started services. */
    private fun <T> drive(stepMs: Long = 10, deliver: Boolean = true, job: suspend () -> T): T {
        // Started on the main dispatcher, so the job advances only when this thread idles the main
        // looper below.
        val result = CoroutineScope(Dispatchers.Main).async { job() }
        // A real-time limit of 60 seconds; the check fails the test instead of letting a stuck job
        // hang the loop.
        val end = System.currentTimeMillis() + 60_000
        while (!result.isCompleted) {
            check(System.currentTimeMillis() < end) { "job still running" }
            // Takes at most one queued service intent per pass and starts the service with it, as
            // the system would after startService.
            if (deliver) shadowOf(app).nextStartedService?.let(::deliver)
            // Advances the looper's clock by stepMs, which also drives delay on the main
            // dispatcher. With stepMs 1000, a connect timeout of some seconds passes within a few
            // loop passes.
            ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS)
            // Real sleep, so that work on other threads (the core, DNS, DoH) gets time between
            // passes.
            Thread.sleep(10)
        }
        // The job is already complete here, so await does not block, and it rethrows the job's
        // exception if there was one.
        return runBlocking { result.await() }
    }

    private fun deliver(intent: Intent) {
        service = (service ?: Robolectric.buildService(SollavelVpnService::class.java).create()).withIntent(intent).startCommand(0, 0)
    }

    /**
     * The current core is a static field of BoxService; the tests read null as no core running.
     */
    private fun core(): BoxService? = ReflectionHelpers.getStaticField(BoxService::class.java, "current")
    /**
     * The node that the core's selector for ACTIVE_GROUP has chosen.
     */
    private fun coreNode() = ReflectionHelpers.getField<Map<String, String>>(core(), "selected")[SollavelVpnService.ACTIVE_GROUP]
    /**
     * Finds the outbound by tag in the config the core was started with; first throws if no
     * outbound has that tag.
     */
    private fun coreOutbound(tag: String): JSONObject = ReflectionHelpers.getField<JSONObject>(core(), "config").getJSONArray("outbounds")
        .let { all -> (0 until all.length()).map(all::getJSONObject).first { it.getString("tag") == tag } }
    /** Runs [block] with the app's DoH lookups answered from [table]. */
    private fun resolver(table: Map<String, List<String>>, block: () -> Unit) = DohServer(table).use {
        // trustAsDefault and the override point the app's DoH lookups at this server. use closes
        // the server after block, and down clears the override.
        it.trustAsDefault()
        NetworkHelper.dohServerOverride = it.address
        block()
    }
    /** The app's cache holds [host] at [address], as a lookup through the tunnel left it. */
    private fun cache(host: String, address: String) = NetworkHelper.storeResult(host, listOf(address), RouteMode.PROXIED, DnsProvider.GOOGLE, false)
    private val connectivity get() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    /** An internet network on the interface [name], told to the app's network callbacks by [event]. */
    private fun network(id: Int, name: String): Network = ShadowNetwork.newInstance(id).also {
        // Only sets what ConnectivityManager reports for the network; no callback fires until
        // event is called.
        connectivity.setLinkProperties(it, LinkProperties().apply { interfaceName = name })
        connectivity.setNetworkCapabilities(it, ShadowNetworkCapabilities.newInstance().also { caps ->
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }
    /**
     * Calls every callback the app registered, synchronously on this thread, as the system would
     * for a network change.
     */
    private fun event(event: (ConnectivityManager.NetworkCallback) -> Unit) = connectivity.networkCallbacks.forEach(event)

    private fun phase() = TunnelState.connectionState.value
    private fun message() = TunnelState.errorMessage.value

    @Test fun connectRunsTheCoreOnTheNodeAndReachesConnected() {
        assertTrue(drive { controller.connect("n0", RoutingMode.RULE) }.isSuccess)
        assertEquals(TunnelPhase.CONNECTED, phase())
        assertEquals("n0", coreNode())
        assertTrue(SollavelVpnService.isVpnConnected())
    }

    @Test fun disconnectStopsTheCoreAndReachesIdleOnceTheServiceIsGone() {
        drive { controller.connect("n0", RoutingMode.RULE) }
        val runningWhenIdle = ArrayList<Boolean>()
        // Unconfined runs the collector inside each emission, so isServiceRunning is sampled at
        // the very moment IDLE is set.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch {
            TunnelState.connectionState.collect { if (it == TunnelPhase.IDLE) runningWhenIdle += SollavelVpnService.isServiceRunning() }
        }
        assertTrue(drive { controller.disconnect() }.isSuccess)
        watch.cancel()
        assertEquals(TunnelPhase.IDLE, phase())
        // Exactly one IDLE was seen, and by then the service had already stopped.
        assertEquals(listOf(false), runningWhenIdle)
        assertNull(core())
    }

    @Test fun switchWhileConnectedStaysConnectedAndTheSameCoreRunsOnTheNewNode() {
        drive { controller.connect("n0", RoutingMode.RULE) }
        val running = core()
        assertTrue(drive { controller.connect("n1", RoutingMode.RULE) }.isSuccess)
        assertEquals(TunnelPhase.CONNECTED, phase())
        // A switch changes the selection inside the running core instead of starting a new one.
        assertSame(running, core())
        assertEquals("n1", coreNode())
    }

    @Test fun theDefaultNetworkReachesTheCoreAsItsInterfaceAndTheSystemAsTheTunnelsNetworkAndItsLossAsNone() {
        drive { controller.connect("n0", RoutingMode.RULE) }
        val wifi = network(1, "wlan9")
        event { it.onAvailable(wifi) }
        assertEquals("wlan9", ReflectionHelpers.getField<String>(core(), "defaultInterface"))
        assertTrue("wlan9" in ReflectionHelpers.getField<List<String>>(core(), "interfaces"))
        assertEquals(listOf(wifi), ShadowUnderlyingVpnService.underlying)
        event { it.onLost(wifi) }
        assertEquals("", ReflectionHelpers.getField<String>(core(), "defaultInterface"))
        assertNull(ShadowUnderlyingVpnService.underlying)
    }

    @Test fun theCoreRunsOnTheResolvedAddressOfAServerNameWithTheNameForTlsAnUnresolvedNameAsWrittenAndTheTunExcludesTheServers() {
        // An empty table makes DoH know no name, so the cache is the only source of an address.
        resolver(emptyMap()) {
            cache("node.test", "127.0.0.3")
            subscribe("node.test")
            drive { controller.connect("n1", RoutingMode.RULE) }
            assertEquals("127.0.0.3", coreOutbound("n0").getString("server"))
            assertEquals("node.test", coreOutbound("n0").getJSONObject("tls").getString("server_name"))
            assertEquals(listOf("127.0.0.3/32", "127.0.0.1/32"), ShadowVpnBuilder.excluded)
            subscribe("nowhere.test")
            drive { controller.connect("n0", RoutingMode.GLOBAL) }
            // A name that neither the cache nor DoH knows reaches the core as written and adds no
            // exclusion.
            assertEquals("nowhere.test", coreOutbound("n0").getString("server"))
            assertEquals(listOf("127.0.0.1/32"), ShadowVpnBuilder.excluded)
        }
    }

    @Test fun aNetworkSwitchRestartsTheCoreOnAServersRecalibratedAddressAndOnlyThen() {
        resolver(mapOf("node.test" to listOf("127.0.0.3"))) {
            cache("node.test", "127.0.0.3")
            subscribe("node.test")
            drive { controller.connect("n1", RoutingMode.RULE) }
            val wifi = network(1, "wlan0")
            val mobile = network(2, "rmnet0")
            event { it.onAvailable(wifi) }
            // Waits until the service has finished handling the first network event, so that the
            // core recorded next is the settled one.
            drive { while (service!!.get().stateJob!!.isActive) delay(10) }
            val running = core()
            // The address the post-connect probe's recalibration brings.
            cache("node.test", "127.0.0.4")
            event { it.onLost(wifi); it.onAvailable(mobile) }
            // Polls until a new core instance exists; null in the middle of the restart does not
            // end the wait.
            drive { while (core() === running || core() == null) delay(10) }
            assertEquals("127.0.0.4", coreOutbound("n0").getString("server"))
            assertEquals(listOf("127.0.0.4/32", "127.0.0.1/32"), ShadowVpnBuilder.excluded)
            assertEquals(TunnelPhase.CONNECTED, phase())
            val moved = core()
            event { it.onLost(mobile); it.onAvailable(wifi) }
            drive { while (service!!.get().stateJob!!.isActive) delay(10) }
            // The same instance after the switch back shows that no restart happened, because the
            // server's address had not changed again.
            assertSame(moved, core())
        }
    }

    @Test fun aTunnelStartedAfreshByASwitchLooksItsServerUpAgainMovesToAChangedAddressAndTheNextSwitchKeepsIt() {
        resolver(mapOf("node.test" to listOf("127.0.0.1"))) {
            cache("node.test", "127.0.0.3")
            subscribe("node.test")
            drive { controller.connect("n1", RoutingMode.RULE) }
            // The system ends the service; the app, still showing the tunnel, switches it to n0.
            service!!.destroy()
            service = null
            // The controller still shows the tunnel, so this is a switch, but with no service the
            // switch has to start a fresh one through the delivered intent.
            assertTrue(drive { controller.connect("n0", RoutingMode.RULE) }.isSuccess)
            // Waits until a core exists and n0's server has turned into the DoH answer; the ?.
            // keeps coreOutbound from running while no core exists.
            drive { while (core()?.let { coreOutbound("n0").getString("server") } != "127.0.0.1") delay(10) }
            val running = core()
            assertTrue(drive { controller.connect("n1", RoutingMode.RULE) }.isSuccess)
            assertSame(running, core())
            assertEquals("n1", coreNode())
            assertEquals("127.0.0.1", coreOutbound("n0").getString("server"))
        }
    }

    /** The core's local DNS (its lookups and raw exchanges) is the platform resolver's on the default network; at sdk 35 that is DnsResolver. */
    @Test @Config(shadows = [ShadowDnsResolver::class])
    fun theCoresDnsQueriesAreAnsweredByThePlatformResolverOnTheDefaultNetwork() {
        drive { controller.connect("n0", RoutingMode.RULE) }
        val wifi = network(1, "wlan9")
        event { it.onAvailable(wifi) }
        val dns = ReflectionHelpers.getField<LocalDNSTransport>(core(), "dns")
        // Runs the query on a daemon thread and waits at most 10 seconds, then returns the context
        // with whatever answer it holds.
        fun ask(query: (ExchangeContext) -> Unit) = ExchangeContext().also { thread(isDaemon = true) { query(it) }.join(10_000) }
        assertEquals("127.0.0.1", ask { dns.lookup(it, "udp4", "localhost") }.answer)
        assertEquals(listOf("127.0.0.1"), NetworkHelper.parseDnsAnswers(ask { dns.exchange(it, NetworkHelper.encodeDnsName("localhost")) }.rawAnswer))
        // Both the lookup and the raw exchange ran on wifi, the network the onAvailable event made
        // the default.
        assertEquals(listOf(wifi, wifi), ShadowDnsResolver.networks)
    }

    @Test fun aReturningNetworkStartsTheTunnelOnTheStoredNodeOnlyWhenTheStoreSaysConnected() {
        store.saveSelectedNode("n1")
        // Created without any intent: only the network callbacks can start the tunnel.
        service = Robolectric.buildService(SollavelVpnService::class.java).create()
        val wifi = network(1, "wlan0")
        val mobile = network(2, "rmnet0")
        event { it.onAvailable(wifi); it.onLost(wifi); it.onAvailable(mobile) }
        // delay follows the looper's clock, so 300 ms pass after about 30 loop passes of 10 ms.
        drive { delay(300) }
        // The store does not yet say connected, so returning networks start nothing.
        assertNull(core())
        store.saveConnectedState(true)
        event { it.onLost(mobile); it.onAvailable(wifi) }
        drive { while (core() == null) delay(10) }
        assertEquals("n1", coreNode())
        assertTrue(service!!.get().tunnelActive)
        // Opening the app finds the tunnel running and shows it, without starting it again.
        val running = core()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        drive { delay(300) }
        assertEquals(TunnelPhase.CONNECTED, phase())
        assertSame(running, core())
    }

    /** The controller's and TunnelState's rules: timeouts, stale epochs, failures. */
    @Test fun connectTimeoutFailsAndALateStartOfThatConnectDoesNotOverrideTheFailure() {
        // With deliver false the service never starts, so connect can only time out; stepMs 1000
        // makes the timeout elapse in a few passes.
        val result = drive(stepMs = 1000, deliver = false) { controller.connect("n0", RoutingMode.RULE) }
        val timeout = app.getString(R.string.connect_timeout)
        assertEquals(timeout, result.exceptionOrNull()?.message)
        // Now the queued start intent is delivered and the service comes up late.
        drive { while (!SollavelVpnService.isVpnConnected()) delay(10) }
        // The late start leaves the earlier failure and its message in place.
        assertEquals(TunnelPhase.FAILED, phase())
        assertEquals(timeout, message())
    }

    /** Below API 33 the tun's routes are punched around the servers; a rescue restarts the core for a new server address or exclude only. */
    @Test fun routesArePunchedAroundEachExcludeWithinTheLimitAndOnlyANewServerOrExcludeNeedsARestart() {
        // Each route counts 2^(32 − prefix length) addresses; Long holds the 2^32 of a /0.
        fun size(routes: List<*>) = routes.sumOf { 1L shl (32 - it.toString().substringAfter('/').toInt()) }
        val punched = TunnelHelper.punchRoutes(listOf("10.0.0.1/32", "node.test", "10.0.0.2/32"), 64)
        // node.test is not an address and is skipped, so only two exclusions are counted.
        assertEquals(listOf(true, 2, false), listOf(punched.punched, punched.excludedCount, punched.truncated))
        // The routes cover everything except the two excluded addresses.
        assertEquals((1L shl 32) - 2, size(punched.routes))
        assertFalse(punched.routes.any { it.toString().startsWith("10.0.0.1/") || it.toString().startsWith("10.0.0.2/") })
        val truncated = TunnelHelper.punchRoutes(listOf("10.0.0.1/32", "192.168.1.1/32"), 40)
        // Cutting one address out of the whole space takes 32 routes (one each for /1 to /32), so
        // a limit of 40 leaves no room for the second address, and the output is truncated.
        assertEquals(listOf(true, 1, true, 32), listOf(truncated.punched, truncated.excludedCount, truncated.truncated, truncated.routes.size))

        fun config(server: String) = JSONObject().put("outbounds", JSONArray().put(JSONObject().put("tag", "n0").put("server", server))).toString()
        val excludes = arrayListOf("10.0.0.1/32", "10.0.0.2/32")
        assertFalse(CoreUtils.hasOutboundChanged(config("10.0.0.1"), config("10.0.0.1"), excludes, arrayListOf("10.0.0.1/32"), "n0"))
        assertTrue(CoreUtils.hasOutboundChanged(config("10.0.0.1"), config("10.0.0.3"), excludes, excludes, "n0"))
        assertTrue(CoreUtils.hasOutboundChanged(config("10.0.0.1"), config("10.0.0.1"), excludes, arrayListOf("10.0.0.3/32"), "n0"))
        // A switch compares configs with the selector's default set aside; the outbounds stay an array.
        val selector = JSONObject().put("tag", "sollavel-active").put("type", "selector").put("default", "n0")
        // rewriteSelectorDefaults returns a nullable string, hence the !!; the selector's default
        // becomes the fixed marker checked below.
        val rewritten = JSONObject(AppUtils.rewriteSelectorDefaults(JSONObject().put("outbounds", JSONArray().put(selector)).toString())!!)
        assertEquals("__sollavel_default__", rewritten.getJSONArray("outbounds").getJSONObject(0).getString("default"))
    }

    @Test fun onlyTheCurrentConnectOrSwitchGenerationMarksConnectedAndOnlyFromConnecting() {
        TunnelState.markConnecting()
        val connect = TunnelState.connectGeneration.incrementAndGet()
        val stop = TunnelState.stopGeneration.incrementAndGet()
        // A stale connect generation (or, on the next line, a stale stop generation) returns false
        // and leaves the phase at CONNECTING.
        assertFalse(TunnelState.stopIfCurrent(connect - 1, -1L))
        assertFalse(TunnelState.stopIfCurrent(-1L, stop - 1))
        assertEquals(TunnelPhase.CONNECTING, phase())
        assertTrue(TunnelState.stopIfCurrent(connect, stop))
        assertEquals(TunnelPhase.CONNECTED, phase())
        TunnelState.markDisconnecting()
        // Current generations no longer mark CONNECTED once the phase has left CONNECTING.
        assertFalse(TunnelState.stopIfCurrent(connect, stop))
        assertEquals(TunnelPhase.DISCONNECTING, phase())
    }

    @Test fun aCoreThatCannotOpenTheTunFailsWithItsMessageAndStopsTheService() {
        // establish now returns null, as it would without VPN consent, so the core cannot open its
        // tun.
        ShadowVpnBuilder.refuse = true
        val result = drive { controller.connect("n0", RoutingMode.RULE) }
        assertEquals(TunnelPhase.FAILED, phase())
        assertEquals("VPN is not prepared (no consent)", message())
        assertEquals(message(), result.exceptionOrNull()?.message)
        // The failed start also stops the service, not only the phase.
        assertFalse(SollavelVpnService.isServiceRunning())
    }

    @Test fun aSwitchToANodeTheCoreLacksKeepsTheTunnelOnTheOldNodeWithTheMessage() {
        drive { controller.connect("n0", RoutingMode.RULE) }
        // gone is in the stored node list but has no outbound, so the switch fails while the core
        // keeps n0.
        assertTrue(drive { controller.connect("gone", RoutingMode.RULE) }.isFailure)
        assertEquals(TunnelPhase.CONNECTED, phase())
        assertTrue(message()!!.toString().contains("gone"))
        assertEquals("n0", coreNode())
    }
}
