/*
 * Keeps the main screen's state in one flow of SubscriptionUiState and changes it only through
 * copy-based updates, with subscription storage, the tunnel service and the shared TunnelState
 * supplying the facts. Import and refresh load a subscription on the IO dispatcher, save it,
 * prewarm name resolution and rebuild the per-node address texts. Connect, reconnect, retry and
 * disconnect move the tunnel between phases under one mutex, which also marks the UI as
 * transitioning. syncState is the only place that releases that mutex, and it also reconciles the
 * local phase with the service phase. A collector started in init re-runs syncConnectionState on
 * each service phase change.
 */
package app.valbedor

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.VpnService
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.SubscriptionStore
import app.bridge.StateHolder
import app.feed.SubscriptionResult
import app.scan.ScanCoroutine
import app.subscription.SubscriptionException
import app.subscription.SubscriptionLoader
import app.subscription2.StoredSubscription
import app.tunnel.ProxyProtocols
import app.tunnel.RoutingMode
import app.tunnel.TunnelPhase
import app.tunnel2.NetworkHelper
import app.tunnel2.TunnelState
import app.vpn.connect.VpnConnectCoroutine
import com.sollavel.android.R
import com.sollavel.android.tunnel.SollavelVpnService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 主 UI ViewModel。维护 [SubscriptionUiState]，协调订阅导入、节点延迟测试
 * 与 VPN 连接（通过 [StateHolder] 与 [com.sollavel.android.tunnel.SollavelVpnService]）。
 */
class VpnViewModel(
    application: Application,
    val store: SubscriptionStore,
    private val tunnelController: StateHolder,
    internal val coreController: StateHolder,
) : AndroidViewModel(application) {

    /**
     * The initial state is empty, in RULE mode and IDLE phase, with isConnectionOk true. Init
     * overwrites it when a subscription is stored. Every writer below goes through update with
     * copy, so coroutines on IO and on the main thread each change only their own fields.
     */
    val state = n7.b0_2.of(
        SubscriptionUiState(
            savedSubscriptionUrl = "",
            importUrlDraft = "",
            nodes = emptyList(),
            selectedNode = null,
            mode = RoutingMode.RULE,
            connectionPhase = TunnelPhase.IDLE,
            errorMessage = null,
            isImporting = false,
            isRefreshingLatency = false,
            showImportSheet = false,
            isConnectionOk = true,
            isConnecting = false,
            isTransitioning = false,
            nodeLatencyText = emptyMap(),
            nodeCachedIpText = emptyMap(),
            successMessage = null,
            accountExpire = null,
            isServiceRunningNow = false,
            backgroundKilledNotice = null,
            needsVpnPermission = false,
            vpnPermissionDeniedOnce = false,
        )
    )
    /**
     * A read-only view for the UI. All writes go through state.
     */
    val uiState: StateFlow<SubscriptionUiState> = state.asStateFlow()

    /**
     * Set to CONNECT only when connect has to ask for VPN consent first. onVpnPermissionResult
     * reads it and resets it to NONE.
     */
    private var pendingAction: PendingAction = PendingAction.NONE
    /**
     * Holds the job of the latest user connect. The same job is also kept in tunnelJob.
     */
    @JvmField var connectJob: Job? = null
    /**
     * disconnect cancels and clears this job, and hands it to the waiting coroutine when the lock
     * is busy.
     */
    private var statusJob: Job? = null
    /**
     * The transition mutex. awaitTransitionLock, disconnectSuspend and tryBeginTransition take it,
     * and only syncState releases it.
     */
    @JvmField val lockGuard: s7.c_2 = object : s7.c_2, Mutex by Mutex() {}
    /**
     * The latest connect or reconnect job. disconnect cancels it.
     */
    internal var tunnelJob: Job? = null
    /**
     * While true, resolveState reports a CONNECTING service phase as CONNECTED. Each lock
     * acquisition and each syncState clears it, except tryBeginTransition, which sets it from its
     * argument.
     */
    private val tunnelStarted = AtomicBoolean(false)
    private val reconnectPending = AtomicBoolean(false)
    // Ensures the automatic refresh (trigger 0) runs only once.
    private val refreshRunning = AtomicBoolean(false)
    /**
     * Together with retryCount, limits retryConnect to three attempts. Both disconnect paths reset
     * the count and cancel this job.
     */
    private var retryJob: Job? = null
    private var retryCount = 0

    init {
        // The store's backing preferences, read here for the "selected_node" and "proxy_mode"
        // keys.
        val prefs = store.target as SharedPreferences
        val stored = store.loadSubscription()

        if (stored != null) {
            val nodes = stored.nodeTags
            state.update { current ->
                val cached = parseOutboundServers(stored.rawContent, stored.nodeTags)
                // The saved node is kept only if it is still in the node list. Otherwise the first
                // node is chosen, or null for an empty list. Example: saved "B" with nodes [A, C]
                // gives A.
                val selected = prefs.getString("selected_node", null)?.takeIf { it in nodes } ?: nodes.firstOrNull()
                // Compared case-insensitively, so "GLOBAL" or "global" gives GLOBAL. Any other
                // value, or a missing one, gives RULE.
                val mode = if (prefs.getString("proxy_mode", null)?.lowercase(Locale.ROOT) == "global") {
                    RoutingMode.GLOBAL
                } else {
                    RoutingMode.RULE
                }
                current.copy(
                    savedSubscriptionUrl = stored.url,
                    importUrlDraft = stored.url,
                    nodes = stored.nodeTags,
                    selectedNode = selected,
                    mode = mode,
                    connectionPhase = TunnelState.connectionState.value as TunnelPhase,
                    nodeCachedIpText = cached,
                    accountExpire = stored.accountExpire,
                )
            }

            // parseOutboundServers can only show hostnames already in NetworkHelper.resolvedCache,
            // so the texts are rebuilt after prewarming. They are rebuilt against the current node
            // list, not the stored tags, so a list replaced in the meantime is respected.
            viewModelScope.launch(Dispatchers.IO) {
                NetworkHelper.prewarmDom(stored.rawContent, emptySet(), null)
                state.update { it.copy(nodeCachedIpText = parseOutboundServers(stored.rawContent, it.nodes)) }
            }
        }

        // needsVpnPermission reflects whether consent is still required when the screen opens.
        checkVpnPermission()

        // Saved as connected but the VPN is no longer up: show the kill notice
        if (store.isConnectedPreference()) {
            if (!SollavelVpnService.isVpnConnected()) {
                val context = getApplication<Application>()
                state.update {
                    it.copy(
                        backgroundKilledNotice = context.getString(R.string.background_killed_notice)
                    )
                }
            }
        }

        // Every emission of the service phase is folded into the UI phase, error message and
        // service-alive flag.
        viewModelScope.launch {
            TunnelState.connectionState.collect { syncConnectionState() }
        }
    }

    /** Waits up to 10 s for the transition lock, then marks the state as transitioning. */
    suspend fun awaitTransitionLock(): Boolean {
        // withTimeoutOrNull yields null on timeout, so acquired is true only if the lock was
        // obtained within 10,000 ms. On success the caller holds the lock until a later syncState.
        val acquired = withTimeoutOrNull(10_000) {
            lockGuard.lock()
            true
        }
        if (acquired != true) return false
        tunnelStarted.set(false)
        state.update { it.copy(isTransitioning = true) }
        return true
    }

    /**
     * Returns true at once when the service is IDLE and no VPN is up. Otherwise it takes the lock
     * (false after 10 s), clears the connected preference, stops retries and asks coreController
     * to disconnect. It then reports whether the tunnel ended IDLE with no VPN.
     */
    suspend fun disconnectSuspend(): Boolean {
        if (TunnelState.connectionState.value == TunnelPhase.IDLE && !SollavelVpnService.isVpnConnected()) return true
        val acquired = withTimeoutOrNull(10_000) {
            lockGuard.lock()
            true
        }
        if (acquired != true) return false
        tunnelStarted.set(false)
        state.update { it.copy(isTransitioning = true) }
        try {
            if (TunnelState.connectionState.value != TunnelPhase.IDLE || SollavelVpnService.isVpnConnected()) {
                store.saveConnectedState(false)
                retryCount = 0
                retryJob?.cancel()
                TunnelState.markDisconnecting()
                state.update { it.copy(connectionPhase = TunnelPhase.DISCONNECTING) }
                // A failed disconnect returns false, but the finally block still runs and releases
                // the lock.
                if (coreController.disconnect().isFailure) return false
            }
            return TunnelState.connectionState.value == TunnelPhase.IDLE && !SollavelVpnService.isVpnConnected()
        } finally {
            // The service phase is forced to IDLE when it is stuck elsewhere while neither VPN nor
            // service runs. This happens before syncState, so syncState reads IDLE. The last step
            // then forces the UI to IDLE if nothing runs.
            if (TunnelState.connectionState.value != TunnelPhase.IDLE &&
                !SollavelVpnService.isVpnConnected() && !SollavelVpnService.isServiceRunning()
            ) {
                TunnelState.markIdle()
            }
            syncState()
            if (!SollavelVpnService.isVpnConnected() && !SollavelVpnService.isServiceRunning()) {
                state.update { it.copy(connectionPhase = TunnelPhase.IDLE, isServiceRunningNow = false) }
            }
        }
    }

    /**
     * Polled as the probe callback and through refreshCoreHealth.
     */
    fun updateServiceAlive() {
        state.update { it.copy(isServiceRunningNow = SollavelVpnService.isServiceRunning()) }
    }

    /** The latency test; isConnecting (the screen's "testing" flag) is set while it runs. */
    suspend fun runLatencyTest() {
        // The flag is cleared in finally, so it drops on an early return, an exception or a
        // cancellation.
        state.update { it.copy(isConnecting = true) }
        try { measureLatency() } finally { clearConnecting() }
    }

    private suspend fun measureLatency() {
        val current = state.value
        val app = getApplication<Application>()
        // Without a connected tunnel, it first connects the selected node, or the first node when
        // none is selected. A connect failure shows its message, or a fallback text, and the test
        // stops.
        if (TunnelState.connectionState.value != TunnelPhase.CONNECTED) {
            val node = current.selectedNode ?: current.nodes.firstOrNull()
            if (node == null || node.isBlank()) {
                state.update { it.copy(errorMessage = app.getString(R.string.select_node_first)) }
                return
            }
            val error = coreController.connect(node, current.mode).exceptionOrNull()
            if (error != null) {
                state.update {
                    it.copy(errorMessage = error.message ?: app.getString(R.string.connect_failed_cannot_test))
                }
                return
            }
        }
        if (!SollavelVpnService.isVpnConnected()) {
            state.update { it.copy(errorMessage = app.getString(R.string.latency_test_tunnel_unavailable)) }
            return
        }
        val timeoutText = app.getString(R.string.latency_timeout)
        val results: Map<String, Int> =
            if (TunnelState.connectionState.value != TunnelPhase.CONNECTED || !SollavelVpnService.isVpnConnected()) {
                emptyMap()
            } else {
                // Probes with the limit 10_000. The callback refreshes isServiceRunningNow while
                // the probe runs.
                SollavelVpnService.probeLatency(10_000) { updateServiceAlive() }
            }
        val nodes = state.value.nodes
        val previous = state.value.nodeLatencyText
        // For each node, a fresh result is formatted. Otherwise an earlier text ending in "ms" is
        // kept, and otherwise the timeout text is used. Example: results {A: 120}, previous {B:
        // "95 ms"}, nodes [A, B, C] gives A a new text, B keeps "95 ms" and C times out.
        val latency = nodes.associateWith { node ->
            results[node]?.let { app.getString(R.string.latency_ms_format, it) }
                ?: previous[node]?.takeIf { it.endsWith("ms") }
                ?: timeoutText
        }
        val timeoutCount = latency.values.count { it == timeoutText }
        state.update {
            val rawContent = store.loadSubscription()?.rawContent ?: ""
            it.copy(
                errorMessage = if (timeoutCount == nodes.size && nodes.isNotEmpty()) {
                    app.getString(R.string.latency_test_all_timeout)
                } else {
                    null
                },
                nodeLatencyText = latency,
                nodeCachedIpText = parseOutboundServers(rawContent, nodes),
            )
        }
    }

    /** Maps each node tag to the display text of its outbound server address. */
    fun parseOutboundServers(rawContent: String, nodes: List<String>): Map<String, String> {
        // Returns an empty map for blank content, an empty node list, unparsable JSON or a missing
        // "outbounds" array. Otherwise it collects one display text per qualifying outbound tag.
        if (rawContent.isBlank() || nodes.isEmpty()) return emptyMap()
        val root = runCatching { JSONObject(rawContent.trim()) }.getOrNull()
        val outbounds = root?.optJSONArray("outbounds")
        val servers: Map<String, String> = if (outbounds != null) {
            val found = LinkedHashMap<String, String>()
            for (index in 0 until outbounds.length()) {
                val outbound = outbounds.optJSONObject(index) ?: continue
                val tag = outbound.optString("tag").trim()
                if (tag.isEmpty()) continue
                // Only outbounds whose lowercased type is in ProxyProtocols.supportedTypes count.
                // The others, such as routing-only entries, are skipped.
                if (outbound.optString("type").lowercase(Locale.ROOT) !in ProxyProtocols.supportedTypes) continue
                val host = outbound.optString("server").trim()
                // Hosts containing ':' are skipped, for example an IPv6 literal such as "::1".
                if (host.isEmpty() || host.contains(':')) continue
                // An IPv4 literal is masked directly. A null from maskIpv4 leaves text null, and
                // the tag is dropped at the check below.
                val text = if (with(NetworkHelper) { host.isIpv4Address() }) {
                    NetworkHelper.maskIpv4(host)
                } else {
                    // A hostname is shown only if the cache already holds it under its lowercased
                    // key. Its first IP is masked, then prefixed with the source label when the
                    // entry has a source.
                    val entry = NetworkHelper.resolvedCache[host.lowercase(Locale.ROOT)] ?: continue
                    val address = entry.ips.firstOrNull() ?: continue
                    val formatted = NetworkHelper.maskIpv4(address) ?: continue
                    entry.source?.let { "${it.label} $formatted" } ?: formatted
                }
                if (text != null) found[tag] = text
            }
            found
        } else {
            emptyMap()
        }
        if (servers.isEmpty()) return emptyMap()
        // The output follows the order of nodes, not the order of the config. Tags absent from
        // nodes are dropped, and nodes without a text get no entry.
        val result = LinkedHashMap<String, String>()
        for (node in nodes) {
            val text = servers[node] ?: continue
            result[node] = text
        }
        return result
    }

    private fun checkVpnPermission() {
        // VpnService.prepare returns an Intent while user consent is needed and null once it is
        // granted.
        updateVpnPermission(VpnService.prepare(tunnelController.secondary as Context))
    }

    fun isVpnConnectedNow(): Boolean = SollavelVpnService.isVpnConnected()

    suspend fun importSubscription(
        url: String,
        successFormatRes: Int,
        clearLatency: Boolean,
        closeImportSheet: Boolean,
        updateDraft: Boolean,
    ) {
        // successFormatRes picks the success text. The three flags decide whether the latency
        // texts are cleared, the sheet closes and the draft URL is replaced.
        val app = getApplication<Application>()
        // The import sheet is busy while the import runs.
        state.update { it.copy(isImporting = true) }
        try {
            val result = withContext(Dispatchers.IO) { (SubscriptionLoader(app, url, null, 1) as suspend (Any?) -> Any?).invoke(null) as SubscriptionResult }
            // The current selection is kept if the new list still has it, otherwise the first tag
            // is chosen. An empty tag list makes first() throw, which lands in the generic catch
            // below.
            val selected = state.value.selectedNode?.takeIf { it in result.nodeTags } ?: result.nodeTags.first()
            val trimmedUrl = url.trim()
            // A result without an expiry keeps the previously known one.
            val expire = result.accountExpire ?: state.value.accountExpire
            store.saveSubscription(StoredSubscription(trimmedUrl, result.rawContent, expire, result.nodeTags))
            store.saveSelectedNode(selected)
            // Prewarming runs before parseOutboundServers below, so freshly resolved hostnames can
            // already show an address.
            withContext(Dispatchers.IO) { NetworkHelper.prewarmDom(result.rawContent, emptySet(), null) }

            val connected = SollavelVpnService.isVpnConnected()
            // Only a live VPN gets the new config. Otherwise the status "not_connected" selects
            // the plain message.
            val reloadStatus = if (connected) {
                SollavelVpnService.reloadConfig(result.rawContent, selected)
            } else {
                "not_connected"
            }
            // When neither the VPN nor the service runs, the connected preference is cleared and
            // the UI phase becomes IDLE.
            val stopped = !connected && !SollavelVpnService.isServiceRunning()
            if (stopped) store.saveConnectedState(false)

            // Only the refresh format has DNS-specific variants. Example: a refresh while
            // connected that returns "reloaded" with 12 nodes uses the dns-reloaded text with 12.
            // An unknown status keeps the plain refresh text.
            val message = if (successFormatRes == R.string.refresh_success_format) {
                val formatRes = when (reloadStatus) {
                    "skipped" -> R.string.refresh_success_dns_skipped_format
                    "reloaded" -> R.string.refresh_success_dns_reloaded_format
                    "failed" -> R.string.refresh_success_dns_failed_format
                    else -> R.string.refresh_success_format
                }
                app.getString(formatRes, result.nodeTags.size)
            } else {
                app.getString(successFormatRes, result.nodeTags.size)
            }

            state.update {
                it.copy(
                    savedSubscriptionUrl = trimmedUrl,
                    importUrlDraft = if (updateDraft) trimmedUrl else it.importUrlDraft,
                    nodes = result.nodeTags,
                    selectedNode = selected,
                    connectionPhase = if (stopped) TunnelPhase.IDLE else it.connectionPhase,
                    errorMessage = null,
                    showImportSheet = if (closeImportSheet) false else it.showImportSheet,
                    nodeLatencyText = if (clearLatency) emptyMap() else it.nodeLatencyText,
                    nodeCachedIpText = parseOutboundServers(result.rawContent, result.nodeTags),
                    successMessage = message,
                    accountExpire = expire,
                    isServiceRunningNow = SollavelVpnService.isServiceRunning(),
                )
            }
        } catch (e: SubscriptionException) {
            // A subscription error's own message is shown as is. Other exceptions fall back to the
            // generic import-failed text.
            state.update { it.copy(errorMessage = e.message) }
        } catch (e: Exception) {
            state.update { it.copy(errorMessage = e.message ?: app.getString(R.string.import_failed)) }
        } finally {
            state.update { it.copy(isImporting = false) }
        }
    }

    /** Takes the transition lock without waiting; returns false if it is held. */
    fun tryBeginTransition(started: Boolean): Boolean {
        // tryLock never suspends, so callers on the main thread can use it. The lock stays held
        // until syncState.
        if (!lockGuard.tryLock()) return false
        tunnelStarted.set(started)
        state.update { it.copy(isTransitioning = true) }
        return true
    }

    /**
     * The checks run in this order: busy state, selected node, stored subscription, VPN consent,
     * then the lock. Each failed check returns without touching the tunnel.
     */
    fun connect(onNeedPermission: (Intent?) -> Unit) {
        val current = state.value
        val selected = current.selectedNode
        val context = getApplication<Application>()
        if (current.isBusy) return

        if (selected == null || selected.isBlank()) {
            state.update { it.copy(errorMessage = context.getString(R.string.select_node_first)) }
            return
        }
        if (store.loadSubscription() == null) {
            state.update { it.copy(errorMessage = context.getString(R.string.import_subscription_first)) }
            return
        }

        val vpnIntent = VpnService.prepare(tunnelController.secondary as Context)
        updateVpnPermission(vpnIntent)
        // When consent is needed, CONNECT is remembered so onVpnPermissionResult can resume, and
        // the caller launches the consent intent.
        if (vpnIntent != null) {
            pendingAction = PendingAction.CONNECT
            onNeedPermission(vpnIntent)
            return
        }

        // A held lock drops this request silently, because another transition is already running.
        if (!tryBeginTransition(false)) return

        // The phase becomes CONNECTING in both the service state and the UI before the coroutine
        // starts, so the UI does not flash back to IDLE.
        TunnelState.markConnecting()
        state.update { it.copy(connectionPhase = TunnelPhase.CONNECTING, errorMessage = null) }

        var job: Job? = null
        val ref = b7.u_2()
        job = k7.z_2.j(viewModelScope.launch(Dispatchers.IO) {
            (VpnConnectCoroutine(this@VpnViewModel, selected, current, ref, context, null, 5) as suspend (Any?) -> Any?).invoke(this)
        })
        // The job is handed to ref and kept in connectJob and tunnelJob, so disconnect can cancel
        // it through tunnelJob.
        ref.K = job
        connectJob = job
        tunnelJob = job
    }

    fun disconnect() {
        // A second tap while already disconnecting is ignored.
        if (state.value.connectionPhase == TunnelPhase.DISCONNECTING) return

        store.saveConnectedState(false)
        retryCount = 0
        retryJob?.cancel()

        // The connect generation is advanced before the jobs are cancelled.
        TunnelState.connectGeneration.incrementAndGet()
        val job = statusJob
        val pendingJob = tunnelJob
        statusJob = null
        job?.cancel()

        // A running latency test loses its testing flag immediately instead of waiting for its
        // finally block.
        if (state.value.isConnecting) {
            clearConnecting()
        }

        pendingJob?.cancel()

        // Teardown runs when no transition is in progress, or when the tunnel is CONNECTED.
        // Example: CONNECTING while the lock is held only cancels the pending jobs.
        if (!state.value.isTransitioning || state.value.connectionPhase == TunnelPhase.CONNECTED) {
            TunnelState.markDisconnecting()
            state.update {
                it.copy(
                    connectionPhase = TunnelPhase.DISCONNECTING,
                    isServiceRunningNow = true,
                )
            }
            tunnelStarted.set(false)

            // With the lock free, the disconnect starts now. disconnectAndNotify ends in
            // syncState, which releases the lock.
            if (tryBeginTransition(false)) {
                disconnectAndNotify()
                return
            }
            // The lock is held: wait for the cancelled jobs, then disconnect.
            viewModelScope.launch(Dispatchers.IO) {
                (ScanCoroutine(job, pendingJob, this@VpnViewModel, null, 7) as suspend (Any?) -> Any?).invoke(this)
            }
        }
    }

    /**
     * Clears tunnelStarted, settles the phase, clears isTransitioning and rebuilds the address
     * texts, then releases the lock.
     */
    fun syncState() {
        tunnelStarted.set(false)
        state.update { current ->
            val servicePhase = TunnelState.connectionState.value as TunnelPhase
            // Example: local DISCONNECTING with service CONNECTED stays DISCONNECTING, while
            // service FAILED gives FAILED. Local CONNECTED with service CONNECTING stays
            // CONNECTED.
            val phase = if (current.connectionPhase == TunnelPhase.DISCONNECTING) {
                // While disconnecting, only a terminal service phase replaces the local one
                if (servicePhase == TunnelPhase.IDLE || servicePhase == TunnelPhase.FAILED) {
                    servicePhase
                } else {
                    TunnelPhase.DISCONNECTING
                }
            } else if (servicePhase == TunnelPhase.CONNECTING && current.connectionPhase == TunnelPhase.CONNECTED) {
                TunnelPhase.CONNECTED
            } else {
                servicePhase
            }
            val rawContent = store.loadSubscription()?.rawContent ?: ""
            current.copy(
                connectionPhase = phase,
                isTransitioning = false,
                nodeCachedIpText = parseOutboundServers(rawContent, current.nodes),
            )
        }
        // Unlocking a Mutex that is not locked throws IllegalStateException, so the unlock is
        // guarded.
        if (lockGuard.isLocked) {
            lockGuard.unlock()
        }
    }

    fun clearConnecting() {
        state.update { it.copy(isConnecting = false) }
    }

    fun refresh(trigger: Int) {
        // Trigger 0 passes once per ViewModel, because refreshRunning is set and not reset here.
        // Any other trigger refreshes every time.
        if (trigger == 0 && !refreshRunning.compareAndSet(false, true)) return

        viewModelScope.launch(Dispatchers.IO) {
            // Without a stored subscription nothing happens and the spinner is not shown.
            val saved = store.loadSubscription() ?: return@launch
            // A refresh keeps the latency texts, the sheet state and the draft URL. The refresh
            // control spins while it runs.
            state.update { it.copy(isRefreshingLatency = true) }
            try {
                importSubscription(saved.url, R.string.refresh_success_format, false, false, false)
            } finally {
                state.update { it.copy(isRefreshingLatency = false) }
            }
        }
    }

    /**
     * Without a selected node it only runs syncState, which clears the transition flag and
     * releases any held lock.
     */
    fun reconnect() {
        val node = state.value.selectedNode ?: run {
            syncState()
            return
        }
        val mode = state.value.mode
        var job: Job? = null
        val ref = b7.u_2()
        // Unlike connect, it passes the mode rather than a state snapshot, and stores the job only
        // in tunnelJob.
        job = k7.z_2.j(viewModelScope.launch(Dispatchers.IO) {
            (VpnConnectCoroutine(this@VpnViewModel, node, mode, ref, getApplication<Application>(), null, 6) as suspend (Any?) -> Any?).invoke(this)
        })
        ref.K = job
        tunnelJob = job
    }

    /** The VPN-consent result (MainActivity's launcher): a connect that waited for it goes on; a refusal is remembered. */
    fun onVpnPermissionResult(granted: Boolean) {
        // The pending action is cleared first, so a repeated result cannot start a second connect.
        val action = pendingAction
        pendingAction = PendingAction.NONE
        if (!granted) {
            state.update { it.copy(vpnPermissionDeniedOnce = true) }
            return
        }
        updateVpnPermission(null)
        // The connect is resumed with an empty callback. connect checks consent again itself.
        if (action == PendingAction.CONNECT) connect { }
    }

    /**
     * The denied flag is kept while consent is still required and reset once it is granted.
     * Example: denied, then granted, gives needsVpnPermission false and vpnPermissionDeniedOnce
     * false.
     */
    fun updateVpnPermission(intent: Intent?) {
        state.update { current ->
            current.copy(
                needsVpnPermission = intent != null,
                vpnPermissionDeniedOnce = if (intent != null) current.vpnPermissionDeniedOnce else false,
            )
        }
    }

    /**
     * Expects the caller to hold the lock. syncState at the end releases it, even when the
     * disconnect fails and only its message is shown.
     */
    fun disconnectAndNotify() {
        TunnelState.markDisconnecting()
        state.update {
            it.copy(
                connectionPhase = TunnelPhase.DISCONNECTING,
                errorMessage = null,
                isServiceRunningNow = true,
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            coreController.disconnect().onFailure { error ->
                state.update { it.copy(errorMessage = error.message) }
            }
            syncState()
        }
    }

    fun retryConnect() {
        // After three counted attempts the connected preference is cleared, so later calls stop
        // here until a disconnect resets the count.
        if (retryCount >= 3) { store.saveConnectedState(false); return }
        // Skipped while a retry is running or another transition holds the lock.
        if (retryJob?.isActive == true || lockGuard.isLocked) return
        val node = state.value.selectedNode
            ?: (store.target as SharedPreferences).getString("selected_node", null)
        // Needs a node, from the state or the saved preference, and a stored subscription. Missing
        // consent also stops it silently, without a prompt.
        if (node == null || node.isBlank() || store.loadSubscription() == null) return

        val vpnIntent = VpnService.prepare(tunnelController.secondary as Context)
        updateVpnPermission(vpnIntent)
        if (vpnIntent != null) return

        // The count grows before the coroutine starts, so a retry that cannot get the lock still
        // uses one attempt.
        retryCount++
        retryJob = viewModelScope.launch(Dispatchers.IO) {
            if (awaitTransitionLock()) {
                val current = state.value
                // This reads the node from state, not the preference fallback. Without one nothing
                // starts, but syncState still releases the lock. A failed start shows its message.
                current.selectedNode?.let { node ->
                    coreController.connect(node, current.mode).onFailure { error -> state.update { it.copy(errorMessage = error.message) } }
                }
                syncState()
            }
        }
    }

    fun syncConnectionState() {
        // The error text follows the raw service phase: IDLE clears it, CONNECTED takes the
        // service's error flow and FAILED prefers that flow over the current text. The UI phase
        // itself uses the resolved value.
        val current = TunnelState.connectionState.value as TunnelPhase
        val running = SollavelVpnService.isServiceRunning()
        val resolved = resolveState(current, running, SollavelVpnService.isVpnConnected())

        state.update {
            it.copy(
                connectionPhase = resolved,
                errorMessage = when (current) {
                    TunnelPhase.IDLE -> null
                    TunnelPhase.CONNECTED -> TunnelState.errorMessageFlow.value as String?
                    TunnelPhase.FAILED -> (TunnelState.errorMessageFlow.value as String?) ?: it.errorMessage
                    else -> it.errorMessage
                },
                isConnectionOk = resolved != TunnelPhase.FAILED,
                isServiceRunningNow = running,
            )
        }
    }

    // A started tunnel reports CONNECTING as CONNECTED; otherwise a CONNECTED
    // phase without a live VPN or service falls back to IDLE.
    private fun resolveState(current: TunnelPhase, running: Boolean, connected: Boolean): TunnelPhase {
        // Example: with tunnelStarted false, CONNECTED, no VPN and no service gives IDLE. With
        // tunnelStarted true, CONNECTING gives CONNECTED.
        if (tunnelStarted.get()) {
            return if (current == TunnelPhase.CONNECTING) TunnelPhase.CONNECTED else current
        }
        if (current == TunnelPhase.CONNECTED && !connected && !running) return TunnelPhase.IDLE
        return current
    }

    /**
     * These suspend wrappers let the resume frames call into the ViewModel without holding its
     * methods directly.
     */
    companion object {
        /** The UI phase resolved against the live service (the frame ResumeStateA re-enters here). */
        @JvmStatic
        suspend fun refreshServiceState(viewModel: VpnViewModel) = viewModel.syncConnectionState()

        /** Whether the service still runs, into the UI state (ResumeStateB). */
        @JvmStatic
        suspend fun refreshCoreHealth(viewModel: VpnViewModel) = viewModel.updateServiceAlive()

        /** The stored subscription read again into the UI state (ResumeStateC). */
        @JvmStatic
        suspend fun loadSavedSubscription(viewModel: VpnViewModel) {
            // Returns without changes when nothing is stored. Unlike init, it keeps the selection,
            // the mode and the draft URL.
            val stored = withContext(Dispatchers.IO) { viewModel.store.loadSubscription() } ?: return
            viewModel.state.update {
                it.copy(
                    savedSubscriptionUrl = stored.url,
                    nodes = stored.nodeTags,
                    nodeCachedIpText = viewModel.parseOutboundServers(stored.rawContent, stored.nodeTags),
                    accountExpire = stored.accountExpire,
                )
            }
        }
    }
}
