/*
 * Drives the real MainActivity under Robolectric and checks what its Compose screen shows, and
 * what the view model and TunnelState reach, as the user connects, disconnects, imports, refreshes
 * and resumes. Before each test, setUp pauses choreographer frames, clears the Compose main
 * dispatcher's scheduled flags and stores a two-node subscription whose nodes point at two
 * loopback ServerSockets; down undoes each of these. A test calls start, then moves time with
 * frames, until or settled. until idles the main looper in 10 ms steps and hands each requested
 * service start to one SollavelVpnService controller, since Robolectric runs no started service
 * itself. Screen reads and clicks the semantics tree, so labels are matched through the app's
 * string resources via s.
 */
package com.sollavel.android

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.subscription2.StoredSubscription
import app.tunnel.RoutingMode
import app.tunnel.TunnelPhase
import app.tunnel2.TunnelState
import com.sollavel.android.tunnel.ShadowVpnBuilder
import com.sollavel.android.tunnel.SollavelVpnService
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowVpnService
import standin.SubscriptionServer
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/** The main screen over the view model; connect, disconnect and resume from it through the controller, the service and the core stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class MainScreenTest {
    /**
     * A getter, so every access reads the application Robolectric built for the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SollavelApp
    private val store get() = app.subscriptionStore
    /**
     * Two listening loopback sockets on free ports; node(i) uses sockets[i % 2], so node 3 shares
     * the second socket's port with node 1.
     */
    private val sockets = List(2) { ServerSocket(0, 50, InetAddress.getLoopbackAddress()) }
    /**
     * Serves subscriptions by account name through url(name); tests fill accounts before
     * importing, and down closes it.
     */
    private val server = SubscriptionServer("<subscription-verify-token>")
    /**
     * Null until until() hands over the first started service; later starts reuse the same
     * controller, and down destroys it only if one was built.
     */
    private var service: ServiceController<SollavelVpnService>? = null
    /**
     * Set only by start, so vm and resume fail on an uninitialized property if a test uses them
     * first.
     */
    private lateinit var screen: ActivityController<MainActivity>
    private val vm get() = screen.get().mainViewModel
    private fun s(res: Int) = app.getString(res)

    private fun node(i: Int) = JSONObject().put("type", "socks").put("tag", "n$i").put("server", "127.0.0.1").put("server_port", sockets[i % 2].localPort)
    /**
     * The raw content always holds outbounds n0 and n1, while tags sets the node list saved beside
     * it, so a listed tag such as gone can be absent from the raw JSON.
     */
    private fun subscribe(url: String = "", tags: List<String> = listOf("n0", "n1")) =
        store.saveSubscription(StoredSubscription(url, JSONObject().put("outbounds", JSONArray().put(node(0)).put(node(1))).toString(), null, tags))

    /**
     * Runs before any activity exists, so the screen's first load already finds the two-node
     * subscription.
     */
    @Before fun setUp() {
        // Frames only as the clock moves: the busy spinner animates for ever and would keep an idling looper busy.
        ShadowChoreographer.setPaused(true)
        // Clears two private flags of the Compose main dispatcher by reflection; left set, the
        // dispatcher would keep waiting on a dispatch it believes is already scheduled, and the
        // screen's coroutines would not run.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        System.setProperty("sollavel.allowLoopback", "true")
        subscribe()
    }

    /**
     * TunnelState and ShadowVpnBuilder.refuse hold state beyond one test, so a FAILED phase or a
     * refusal would otherwise carry into the next test.
     */
    @After fun down() {
        service?.destroy()
        sockets.forEach { it.close() }
        server.close()
        TunnelState.markIdle()
        ShadowVpnBuilder.refuse = false
        ShadowChoreographer.setPaused(false)
    }

    /**
     * setup() runs create, start and resume; frames then lets 100 ms of clock pass so the first
     * composition and its launched effects run.
     */
    private fun start() { screen = Robolectric.buildActivity(MainActivity::class.java).setup().also { frames() } }
    /**
     * Pauses and resumes the same activity, so onResume runs again against whatever TunnelState
     * and the store hold now.
     */
    private fun resume() = screen.pause().resume().also { frames() }
    /**
     * Advances the main looper's clock by 100 ms, running the tasks and the paused choreographer's
     * frames that fall due in that time.
     */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    /**
     * Runs frames before reading, so a state change made just before is composed; the text must
     * equal one text or content description exactly.
     */
    private fun shown(text: String) = frames().let { text in Screen.texts() }

    /** Idles the main looper and, when [deliver], delivers the started services (Robolectric starts none itself) until [done]. */
    private fun until(what: String, deliver: Boolean = true, done: () -> Boolean) {
        // A wall-clock limit, since the loop sleeps in real time as well as moving the looper
        // clock.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "no $what; state ${vm.state.value}" }
            // nextStartedService removes one intent per call, so each step delivers at most one
            // start; with deliver false, starts stay queued.
            if (deliver) shadowOf(app).nextStartedService?.let {
                // The first start builds and creates the service; later ones send onStartCommand
                // to that same instance.
                service = (service ?: Robolectric.buildService(SollavelVpnService::class.java).create()).withIntent(it).startCommand(0, 0)
            }
            // Both clocks move 10 ms per step, so tasks posted to the looper and work on other
            // threads each get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** Types url into the import sheet's URL dialog, the sheet opened from the top bar's QR icon. */
    private fun importByUrl(url: String) {
        // The QR icon is found by its content description, cd_scan_subscription.
        Screen.click(s(R.string.cd_scan_subscription))
        until("the sheet") { shown(s(R.string.import_manual_url)) }
        Screen.click(s(R.string.import_manual_url))
        until("the URL dialog") { shown(s(R.string.enter_subscription_url)) }
        // An empty search text matches every node with SetText and at least one text, even an
        // empty field's; find takes the last in tree order, the open dialog's field.
        Screen.type("", url)
        Screen.click(s(R.string.ok))
    }

    /**
     * Waits for the phase and for isBusy to be false, so the test does not act while the view
     * model is still mid-transition.
     */
    private fun settled(phase: TunnelPhase) = until("$phase") { vm.state.value.run { connectionPhase == phase && !isBusy } }

    /** Presses connect and answers the VPN-consent activity that MainActivity's launcher started. */
    private fun connect(granted: Boolean) {
        Screen.click(s(R.string.action_connect))
        // The consent intent MainActivity's launcher started; receiveResult returns it with OK or
        // CANCELED, as the system's consent screen would.
        val consent = shadowOf(screen.get()).nextStartedActivityForResult
        // With a null prepare result, later VpnService.prepare calls report consent as already
        // given, which the view model's next check relies on.
        if (granted) ShadowVpnService.setPrepareResult(null)
        shadowOf(screen.get()).receiveResult(consent.intent, if (granted) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
    }

    @Test fun theMainScreenShowsTheStoredNodesAndTheIdleStatus() {
        start()
        // Each assert names the text it found missing.
        for (text in listOf("n0", "n1", s(R.string.status_idle), s(R.string.action_connect))) assertTrue(text, shown(text))
    }

    /** The view model's rules the screen rests on: the stored node only while listed, the stored mode, the button by phase. */
    @Test fun theStoredNodeAndModeAndTheButtonsLabelAndEnabledByPhase() {
        // Written straight into the store's preferences before the activity starts: the saved node
        // is not listed, so the view model falls back to the first listed node, n0, and reads
        // Global as RoutingMode.GLOBAL.
        store.target.edit().putString("selected_node", "gone").putString("proxy_mode", "Global").apply()
        start()
        assertEquals("n0" to RoutingMode.GLOBAL, vm.state.value.run { selectedNode to mode })
        val idle = vm.state.value
        // Copies the idle state with one phase and two flags, so each label and enabled rule is
        // checked without driving the tunnel; e.g. IDLE with the service running and busy yields
        // action_disconnect, enabled.
        fun button(phase: TunnelPhase, service: Boolean = false, busy: Boolean = false) =
            idle.copy(connectionPhase = phase, isServiceRunningNow = service, isTransitioning = busy).run { s(actionLabelRes) to isActionEnabled }
        assertEquals(s(R.string.action_connect) to true, button(TunnelPhase.IDLE))
        assertEquals(s(R.string.action_connect) to false, button(TunnelPhase.IDLE, busy = true))
        assertEquals(s(R.string.action_disconnect) to true, button(TunnelPhase.IDLE, service = true, busy = true))
        assertEquals(s(R.string.action_connecting) to false, button(TunnelPhase.CONNECTING, service = true))
        // In CONNECTED the button shows status_connected and stays enabled even while a transition
        // runs.
        assertEquals(s(R.string.status_connected) to true, button(TunnelPhase.CONNECTED, busy = true))
        assertEquals(s(R.string.action_disconnecting) to false, button(TunnelPhase.DISCONNECTING))
        assertEquals(s(R.string.action_retry) to true, button(TunnelPhase.FAILED))
    }

    @Test fun connectWithConsentReachesConnectedAndDisconnectReachesIdle() {
        start()
        connect(granted = true)
        settled(TunnelPhase.CONNECTED)
        assertTrue(SollavelVpnService.isVpnConnected())
        assertTrue(shown(s(R.string.status_connected)))
        // The button labelled status_connected is the one that disconnects.
        Screen.click(s(R.string.status_connected))
        settled(TunnelPhase.IDLE)
        // Shows the service itself stopped, not only that the phase went back to IDLE.
        assertFalse(SollavelVpnService.isServiceRunning())
        assertTrue(shown(s(R.string.status_idle)))
    }

    @Test fun refusedConsentLeavesIdleAndShowsTheDeniedHint() {
        start()
        connect(granted = false)
        assertTrue(shown(s(R.string.vpn_authorize_denied_hint)))
        assertEquals(TunnelPhase.IDLE, vm.state.value.connectionPhase)
        // A refused consent queues no service start.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test fun connectWhenTheStoreHasNoSubscriptionAsksForOne() {
        // Consent is granted up front and the store cleared only after the screen loaded, so the
        // click reaches the check for a stored subscription and not the consent flow.
        ShadowVpnService.setPrepareResult(null)
        start()
        store.target.edit().clear().apply()
        Screen.click(s(R.string.action_connect))
        assertTrue(shown(s(R.string.import_subscription_first)))
        // Read from TunnelState, the shared phase the service and the view model both follow.
        assertEquals(TunnelPhase.IDLE, TunnelState.connectionState.value)
        assertNull(shadowOf(app).nextStartedService)
    }

    /** onResume, saved as connected: with the VPN down it connects again (after showing the notice); with the VPN up it marks CONNECTED. */
    @Test fun resumeRestoresASavedConnection() {
        ShadowVpnService.setPrepareResult(null)
        // With the connected flag saved, start itself reconnects: the notice shows and, consent
        // being given, the tunnel settles CONNECTED.
        store.saveConnectedState(true)
        start()
        assertTrue(shown(s(R.string.background_killed_notice)))
        settled(TunnelPhase.CONNECTED)
        // Drops the phase to IDLE while the VPN stays up, so the next resume has to find the
        // running VPN and mark CONNECTED again.
        TunnelState.markIdle()
        resume()
        assertEquals(TunnelPhase.CONNECTED, TunnelState.connectionState.value)
        assertTrue(shown(s(R.string.status_connected)))
    }

    /** onResume, not saved as connected and nothing running: a phase left in CONNECTING, CONNECTED or DISCONNECTING becomes IDLE. */
    @Test fun resumeWithNothingRunningSettlesAStalePhaseToIdle() {
        start()
        // Each stale phase is set and resumed in turn; with no service running and no flag saved,
        // every resume must leave IDLE.
        for (stale in listOf(TunnelState::markConnecting, TunnelState::markConnected, TunnelState::markDisconnecting)) {
            stale()
            resume()
            assertEquals(TunnelPhase.IDLE, TunnelState.connectionState.value)
        }
        assertTrue(shown(s(R.string.status_idle)))
    }

    /** A Base64 subscription typed into the import sheet: its rows show the servers' addresses, as a JSON one's do, and it connects. */
    @Test fun aBase64SubscriptionImportedByUrlShowsItsAddressesAndConnects() {
        server.accounts["t"] = SubscriptionServer.Account(JSONArray().put(node(0)).put(node(3)), base64 = true)
        ShadowVpnService.setPrepareResult(null)
        start()
        importByUrl(server.url("t"))
        // Only the served list has n3, so its presence marks the import as stored.
        until("the import") { "n3" in vm.state.value.nodes }
        Screen.click(s(R.string.status_idle))
        frames()
        assertEquals(2, Screen.texts().count { it == "127.0.*.*" })
        Screen.click(s(R.string.action_connect))
        settled(TunnelPhase.CONNECTED)
    }

    /** The import's and then the refresh's success message show in the main screen's snackbar; the state lets each go. */
    @Test fun theImportAndTheRefreshShowTheirMessagesInTheSnackbar() {
        // Three nodes, so both messages are formatted with 3.
        server.accounts["t"] = SubscriptionServer.Account(JSONArray().put(node(0)).put(node(1)).put(node(2)))
        start()
        importByUrl(server.url("t"))
        until("the import's message") { shown(app.getString(R.string.import_success_format, 3)) }
        // Once the message is on screen, successMessage is already back to null.
        assertNull(vm.state.value.successMessage)
        Screen.click(s(R.string.refresh_subscription))
        until("the refresh's message") { shown(app.getString(R.string.refresh_success_format, 3)) }
    }

    /** While the server holds its answer back, the import sheet is busy (its tiles disabled), and a refresh shows its spinner. */
    @Test fun aSlowImportKeepsTheSheetBusyAndASlowRefreshShowsTheSpinner() {
        // The server's answer for an account waits while this thread holds that account's monitor;
        // leaving each synchronized block lets it answer.
        val account = SubscriptionServer.Account(JSONArray().put(node(0)))
        server.accounts["t"] = account
        start()
        // The sheet counts as busy when a disabled node carries the import_from_clipboard tile's
        // label.
        fun sheetBusy() = Screen.nodes().any { n ->
            SemanticsProperties.Disabled in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == s(R.string.import_from_clipboard) }
        }
        synchronized(account) {
            importByUrl(server.url("t"))
            // frames runs before each check so the recomposition with disabled tiles is composed.
            until("the busy sheet") { frames().let { sheetBusy() } }
        }
        // refresh_subscription on the main screen marks the end of the import.
        until("the import") { shown(s(R.string.refresh_subscription)) }
        synchronized(account) {
            Screen.click(s(R.string.refresh_subscription))
            // Any node with ProgressBarRangeInfo counts as the spinner.
            until("the spinner") { frames().let { Screen.nodes().any { SemanticsProperties.ProgressBarRangeInfo in it.config } } }
        }
    }

    /** A connect that the core refuses (it gets no tun) ends FAILED with the core's message and clears an earlier session's connected flag. */
    @Test fun aConnectTheCoreRefusesFailsWithItsMessageAndClearsTheConnectedFlag() {
        // ShadowVpnBuilder gives no tun while refuse is set, so the core's start fails.
        ShadowVpnBuilder.refuse = true
        start()
        // Saved after start, so the startup's resume does not reconnect on its own; the failed
        // connect must clear it.
        store.saveConnectedState(true)
        connect(granted = true)
        settled(TunnelPhase.FAILED)
        assertTrue(shown("VPN is not prepared (no consent)"))
        assertFalse(store.isConnectedPreference())
    }

    /** Connected, the user picks a node the core lacks: the switch fails, the tunnel stays CONNECTED on its node, with the message. */
    @Test fun aSwitchToANodeTheCoreLacksStaysConnectedWithItsMessage() {
        // The list holds gone, but the raw content has no outbound for it.
        subscribe(tags = listOf("n0", "n1", "gone"))
        start()
        connect(granted = true)
        settled(TunnelPhase.CONNECTED)
        Screen.click("gone")
        // Waits for an error naming gone with the view model no longer busy.
        until("the switch's message") { vm.state.value.run { errorMessage?.contains("gone") == true && !isBusy } }
        assertEquals(TunnelPhase.CONNECTED, vm.state.value.connectionPhase)
        assertTrue(shown(vm.state.value.errorMessage!!))
        assertTrue(SollavelVpnService.isVpnConnected())
    }

    /** A disconnect while a transition holds the lock past the 10 s wait: disconnect_failed shows, and the tunnel still goes down. */
    @Test fun aDisconnectWhoseLockWaitTimesOutShowsDisconnectFailedAndStopsTheTunnel() {
        start()
        connect(granted = true)
        settled(TunnelPhase.CONNECTED)
        // Takes the view model's lock on the test thread and never releases it, so the
        // disconnect's wait for the lock runs out.
        assertTrue(vm.lockGuard.tryLock())
        frames()
        Screen.click(s(R.string.status_connected))
        // deliver is false here: started services stay queued until the error has shown.
        until("disconnect_failed", deliver = false) { vm.state.value.errorMessage == s(R.string.disconnect_failed) }
        assertTrue(shown(s(R.string.disconnect_failed)))
        settled(TunnelPhase.IDLE)
        assertFalse(SollavelVpnService.isServiceRunning())
    }

    /** onResume with the service running while the phase is FAILED: the subscription is fetched again (refresh). */
    @Test fun resumeWithTheServiceRunningInAnotherPhaseRefreshesTheSubscription() {
        server.accounts["t"] = SubscriptionServer.Account(JSONArray().put(node(0)).put(node(1)).put(node(2)))
        // The store keeps the server URL but only n0 and n1, so n2 can appear only through a fetch
        // from the server.
        subscribe(server.url("t"))
        ShadowVpnService.setPrepareResult(null)
        start()
        Screen.click(s(R.string.action_connect))
        settled(TunnelPhase.CONNECTED)
        // FAILED while the service still runs is the case in which onResume fetches the
        // subscription again.
        TunnelState.markFailed("probe failed")
        resume()
        until("refresh") { "n2" in vm.state.value.nodes }
        assertTrue(shown("n2"))
    }
}
