/*
 * Tests node choice, the latency test and the DNS upkeep of a connected tunnel against a
 * VpnViewModel built by hand, so only the last test starts an activity. drive starts a suspend job
 * on the main dispatcher and, from the test thread, idles the looper in 10 ms steps, delivers each
 * started service to one SollavelVpnService controller and calls a watch hook, until the job
 * completes; until wraps a polling condition in such a job. core and coreNode read the running
 * BoxService and its selected outbound by reflection, which confirms a switch inside the core
 * itself. Static state in TunnelState and NetworkHelper is reset in down.
 */
package com.sollavel.android.tunnel

import android.content.Intent
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.SemanticsProperties.Text
import androidx.compose.ui.semantics.getOrNull
import app.bridge.StateHolder
import app.focus.FocusKeyFunction
import app.subscription2.StoredSubscription
import app.tunnel.RoutingMode
import app.tunnel.TunnelPhase
import app.tunnel2.DnsProvider
import app.tunnel2.NetworkHelper
import app.tunnel2.RouteMode
import app.tunnel2.TunnelState
import app.valbedor.VpnViewModel
import com.sollavel.android.MainActivity
import com.sollavel.android.R
import com.sollavel.android.Screen
import com.sollavel.android.SollavelApp
import io.nekohasekai.libbox.BoxService
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.util.ReflectionHelpers
import standin.DohServer

/** Choosing a node, the latency test and the connected tunnel's upkeep, through the view model, the service and the core stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class NodeJobsTest {
    private val app = RuntimeEnvironment.getApplication() as SollavelApp
    private val store = app.subscriptionStore
    /**
     * A StateHolder over the app and store; viewModel and the DNS tests each wrap it in a second
     * StateHolder.
     */
    private val launcher = StateHolder(app, store)
    private val listeners = List(2) { ServerSocket(0, 50, InetAddress.getLoopbackAddress()) }
    /**
     * A port taken while free and closed at once, so nothing listens on it: a node there never
     * answers.
     */
    private val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).run { close(); localPort }
    private var service: ServiceController<SollavelVpnService>? = null

    /**
     * Every prepare call reports consent as given, so connects need no consent activity.
     */
    @Before fun consent() = ShadowVpnService.setPrepareResult(null)

    @After fun down() {
        service?.destroy()
        listeners.forEach { it.close() }
        TunnelState.markIdle()
        // NetworkHelper's DoH override and resolve cache are static; left set, the next test's
        // lookups would go to a closed server or come from this test's cache.
        NetworkHelper.dohServerOverride = null
        NetworkHelper.resolvedCache.clear()
    }

    private fun node(tag: String, port: Int, server: String = "127.0.0.1") =
        JSONObject().put("type", "socks").put("tag", tag).put("server", server).put("server_port", port)
    private val n0 get() = node("n0", listeners[0].localPort)
    private val n1 get() = node("n1", listeners[1].localPort)

    private fun subscribe(vararg nodes: JSONObject) {
        val raw = JSONObject().put("outbounds", JSONArray(nodes.toList())).toString()
        store.saveSubscription(StoredSubscription("", raw, null, nodes.map { it.getString("tag") }))
    }

    /**
     * A fresh view model over the shared store and launcher.
     */
    private fun viewModel() = VpnViewModel(app, store, launcher, StateHolder(launcher, store))

    /** Runs a job on the main thread while this thread idles the looper (calling [watch] each step) and delivers the started services. */
    private fun <T> drive(watch: () -> Unit = {}, job: suspend () -> T): T {
        // A job on Dispatchers.Main runs only while the loop below idles the looper, so the test
        // thread must not block on it before it completes.
        val result = CoroutineScope(Dispatchers.Main).async { job() }
        val end = System.currentTimeMillis() + 60_000
        while (!result.isCompleted) {
            check(System.currentTimeMillis() < end) { "job still running" }
            shadowOf(app).nextStartedService?.let(::deliver)
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            watch()
            Thread.sleep(10)
        }
        // Already complete, so runBlocking only returns the value or rethrows the job's failure.
        return runBlocking { result.await() }
    }

    /**
     * Polls with delay(10) inside the main-thread job, so every check runs between looper steps.
     */
    private fun until(watch: () -> Unit = {}, done: () -> Boolean) = drive(watch) { while (!done()) delay(10) }

    private fun deliver(intent: Intent) {
        service = (service ?: Robolectric.buildService(SollavelVpnService::class.java).create()).withIntent(intent).startCommand(0, 0)
    }

    /**
     * BoxService's static field current; null while no core runs.
     */
    private fun core(): BoxService? = ReflectionHelpers.getStaticField(BoxService::class.java, "current")
    /**
     * The tag the core has selected in ACTIVE_GROUP.
     */
    private fun coreNode() = ReflectionHelpers.getField<Map<String, String>>(core(), "selected")[SollavelVpnService.ACTIVE_GROUP]

    private fun VpnViewModel.connected() {
        connect { }
        until { state.value.connectionPhase == TunnelPhase.CONNECTED && !state.value.isTransitioning }
    }

    @Test fun choosingANodeSavesItAndMovesTheConnectedTunnelToIt() {
        subscribe(n0, n1)
        val vm = viewModel().apply { connected() }
        val phases = HashSet<TunnelPhase>()
        // Built with vm, selectNode and its JVM descriptor, then invoked with n1.
        FocusKeyFunction(1, vm, VpnViewModel::class.java, "selectNode", "selectNode(Ljava/lang/String;)V", 0, 0, 4).invoke("n1")
        // Records the phase seen at every step until the core selects n1 and no transition runs.
        until({ phases += vm.state.value.connectionPhase }) { coreNode() == "n1" && !vm.state.value.isTransitioning }
        assertEquals("n1", store.target.getString("selected_node", null))
        assertEquals("n1", vm.state.value.selectedNode)
        // CONNECTED is the only phase seen, so the switch never passes through CONNECTING or IDLE.
        assertEquals(setOf(TunnelPhase.CONNECTED), phases)
        assertEquals(TunnelPhase.CONNECTED, TunnelState.connectionState.value)
    }

    @Test fun theLatencyTestShowsEachReachableNodesDelayAndTheTimeoutForTheOtherWhileMarkedAsTesting() {
        // n2 on the closed port must time out.
        subscribe(n0, n1, node("n2", closedPort))
        val vm = viewModel()
        var testing = false
        // testing latches true if isConnecting was ever seen true while the latency test ran.
        drive({ testing = testing || vm.state.value.isConnecting }) { vm.runLatencyTest() }
        val shown = vm.state.value.nodeLatencyText
        assertTrue(testing)
        assertFalse(vm.state.value.isConnecting)
        // A reachable node shows digits then " ms", e.g. "3 ms".
        for (tag in listOf("n0", "n1")) assertTrue(shown[tag]!!, Regex("\\d+ ms").matches(shown[tag]!!))
        assertEquals(app.getString(R.string.latency_timeout), shown["n2"])
    }

    @Test fun aNodeThatDoesNotAnswerAfterConnectingHasItsServerNameResolvedAgain() {
        // The first query (the background reload's lookup) gets the address cached before; a later one (the
        // recalibration once the probe sees no delay for the node) is held until that answer is cached, then gets another.
        val asked = AtomicInteger()
        val cached = CountDownLatch(1)
        val table = object : HashMap<String, List<String>>() {
            override fun get(key: String) = when {
                key != "node.test" -> null
                asked.getAndIncrement() == 0 -> listOf("127.0.0.1")
                else -> { cached.await(); listOf("127.0.0.2") }
            }
        }
        DohServer(table).use { doh ->
            doh.trustAsDefault()
            NetworkHelper.dohServerOverride = doh.address
            // As the system resolver left it: the tunnel starts on this address, and the reload restarts nothing.
            NetworkHelper.storeResult("node.test", listOf("127.0.0.1"), RouteMode.FALLBACK, DnsProvider.LOCAL, false)
            subscribe(node("n0", closedPort, "node.test"))
            drive { StateHolder(launcher, store).connect("n0", RoutingMode.RULE) }
            // PROXIED trust marks the recalibration's answer as cached; only then is the held
            // lookup released.
            until { NetworkHelper.resolvedCache["node.test"]!!.trust == RouteMode.PROXIED }
            cached.countDown()
            until { NetworkHelper.resolvedCache["node.test"]!!.ips == listOf("127.0.0.2") }
        }
    }

    @Test fun aServerNameResolvesThroughDohWhileConnectedIsCachedAndItsAddressShowsInTheNodeRow() {
        // Compose's UI dispatcher may still wait for an earlier test's (since reset) main looper.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        // Mutable, so the answer can be changed after the first lookup.
        val table = mutableMapOf("node.test" to listOf("127.0.0.1"))
        DohServer(table).use { doh ->
            doh.trustAsDefault()
            NetworkHelper.dohServerOverride = doh.address
            subscribe(node("n0", listeners[0].localPort, "node.test"))
            drive { StateHolder(launcher, store).connect("n0", RoutingMode.RULE) }
            // Started after the connect, so the screen loads with the tunnel already up.
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // The connected tunnel's own lookup puts node.test in the cache.
            until { NetworkHelper.resolvedCache["node.test"] != null }
            // A second lookup is the cache's: the resolver's new answer is not asked for.
            table["node.test"] = listOf("127.0.0.2")
            assertEquals(listOf("127.0.0.1"), NetworkHelper.lookupWithRefresh("node.test", null, true))
        }
        // The title line (the first "Connected"; the connect button's is the other) shows the servers' addresses.
        Screen.nodes().first { n -> OnClick in n.config && n.config.getOrNull(Text).orEmpty().any { it.text == app.getString(R.string.status_connected) } }
            .config[OnClick].action!!()
        // The rows are composed on later looper steps, so this waits instead of asserting at once.
        until { "G 127.0.*.*" in Screen.texts() }
    }
}
