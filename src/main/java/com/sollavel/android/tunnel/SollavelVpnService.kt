/*
 * An Android VpnService that is also the core's PlatformInterface. onStartCommand turns intents
 * into a stateJob that runs ConnectTask or RulesetRefreshJob. The tunnel methods build a JSON
 * config in buildSingboxConfig, start a libbox BoxService in startTunnelCore, and answer the
 * core's openTun callback through establishTun. tunnelMutex serialises starts, switches, reloads
 * and rescues, and latencyMutex keeps the post-connect probe and latency tests apart. The
 * running-state fields are written when a core starts or a node is selected and cleared by
 * closeCore, so they describe the core that runs.
 */
package com.sollavel.android.tunnel

import android.content.Intent
import android.net.ConnectivityManager
import android.net.IpPrefix
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import app.function.ComposeFunction1
import app.lazylist.ProxyCommandHandler
import app.rules.DnsConfigKt
import app.rules.RuleSetInstaller
import app.tunnel.ProxyProtocols
import app.tunnel.RoutingMode
import app.tunnel.VpnEventHandler
import app.tunnel2.ApiHelpers
import app.tunnel2.BypassAppList
import app.tunnel2.ConnectTask
import app.tunnel2.DefaultNetworkMonitor
import app.tunnel2.IteratorAdapter
import app.tunnel2.LaunchConfigTask
import app.tunnel2.LocalDnsTransportImpl
import app.tunnel2.NetworkHelper
import app.tunnel2.ReloadStatus
import app.tunnel2.RulesetRefreshJob
import app.tunnel2.Snapshot
import app.tunnel2.TunOpenTask
import app.tunnel2.TunnelDispatchFunction
import app.tunnel2.TunnelHelper
import app.tunnel2.TunnelLaunchParams
import app.tunnel2.TunnelState
import app.tunnel2.backgroundNodeReload
import app.tunnel2.postConnectProbe
import app.util.AppUtils
import app.utils.CoreUtils
import app.wire.WireUtil
import com.sollavel.android.R
import com.sollavel.android.SollavelApp
import io.nekohasekai.libbox.BoxService
import io.nekohasekai.libbox.CommandClient
import io.nekohasekai.libbox.InterfaceUpdateListener
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.LocalDNSTransport
import io.nekohasekai.libbox.NetworkInterface
import io.nekohasekai.libbox.NetworkInterfaceIterator
import io.nekohasekai.libbox.PlatformInterface
import io.nekohasekai.libbox.TunOptions
import java.io.File
import java.net.InetAddress
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject

/**
 * The VPN service. The controller (StateHolder) starts it with START_VPN, RELOAD_VPN and STOP_VPN;
 * it runs the core on a config built from the stored subscription, the node and the routing mode,
 * opens the tun for it and publishes the phase through TunnelState. Its companion's statics are
 * TunnelHelper's ([ipCodec]).
 */
class SollavelVpnService : android.net.VpnService(), PlatformInterface {

    /** The core runs on the tun. */
    @Volatile @JvmField var tunnelActive = false
    /** The core is started and answers commands. */
    @Volatile @JvmField var tunnelReady = false
    /**
     * SupervisorJob means one failing child leaves the other jobs running. onDestroy cancels the
     * whole scope, ending every job launched on it.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /** The job starting, switching or stopping the tunnel. */
    @JvmField var stateJob: Job? = null
    /** The running reload (TunnelHelper.reloadTunnel). */
    @JvmField var resolveJob: Job? = null
    /**
     * Taken by startTunnel, hotSwitchTunnel, stopTunnel, refreshSelection and rescueNodeRoutes, so
     * no two of them change the core at once. A Mutex is not reentrant: code that holds it must
     * call only the unlocked helpers such as startTunnelLocked, startTunnelCore or
     * recoverAbandonedHotSwitch.
     */
    @JvmField val tunnelMutex = Mutex()
    /** Counts the fresh starts; a background job started under another generation is stale. */
    @JvmField var generation = 0
    /** The original subscription the core runs on (postConnectProbe finds the node's server name in it). */
    @JvmField var selectedNode: String? = null
    /** The node (outbound tag) the core runs on. */
    @JvmField var selectedServer: String? = null
    /** The subscription as the core runs it: each proxy server on its resolved address (NetworkHelper.prewarmDom). */
    @JvmField var subscriptionContent: String? = null
    /** The running tunnel: its original and prepared subscription, node, mode and the routes the tun excludes. */
    @JvmField var snapshot: Snapshot? = null
    /**
     * The exact config string the core runs. refreshSelection skips a reload whose config equals
     * it. The switch paths compare it with selector defaults rewritten, to tell whether only the
     * node changed.
     */
    @JvmField var runningConfig: String? = null
    /** The routing mode the core runs in. */
    @JvmField var pendingMode: RoutingMode? = null
    /** A post-connect probe is running. */
    @JvmField var pendingStart = false
    /** When the last post-connect probe started (ms). */
    @JvmField var lastEpoch = 0L
    /**
     * Set only after a successful connect in connectCommandClient and cleared by closeCore, so a
     * non-null client always belongs to the running core.
     */
    @JvmField var commandClient: CommandClient? = null
    /**
     * One handler is shared by every CommandClient this service creates, so results measured
     * through one client are read from the same handler.
     */
    @JvmField val proxyCommandHandler = ProxyCommandHandler()

    /**
     * Serialises postConnectProbe and refreshLatencies; both read the handler's results.
     */
    private val latencyMutex = Mutex()
    /**
     * The upkeep job from startUpkeep. It is replaced on each fresh start and cancelled by
     * stopTunnel.
     */
    private var rescueJob: Job? = null
    private var core: BoxService? = null
    private var tun: ParcelFileDescriptor? = null
    /**
     * True only while startTunnelCore starts a core that reuses the open tun, so openTun hands
     * back the same descriptor instead of opening a second tun.
     */
    private var keepTun = false
    /** The routes the tun being opened excludes (the starting snapshot's). */
    private var tunExcludes: List<String> = emptyList()
    /**
     * The epochs of the last START and RELOAD intents; -1 when the intent carried none. They go to
     * TunnelState, so only the connect or reload the controller still waits for is published.
     */
    private var connectEpoch = -1L
    private var reloadEpoch = -1L
    /** Follows the underlying network while the service lives; the running core gets its reports. */
    private lateinit var networkMonitor: DefaultNetworkMonitor

    override fun onCreate() {
        super.onCreate()
        networkMonitor = DefaultNetworkMonitor(getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Both callbacks are set before register, so reports arriving during registration find
        // them in place.
        networkMonitor.changeListener = TunnelDispatchFunction(0, this)
        networkMonitor.switchHandler = LaunchConfigTask(0, this)
        // The system is told which network carries the tunnel.
        networkMonitor.defaultNetworkCallback = object : ComposeFunction1 {
            // A null network becomes a null array rather than an empty one.
            override fun invoke(network: Any?): Any? = setUnderlyingNetworks((network as Network?)?.let { arrayOf(it) })
        }
        // Registered once per service instance; onDestroy unregisters it.
        networkMonitor.register()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        // STOP cancels any start or switch in progress and puts RulesetRefreshJob kind 0 in its
        // place as stateJob. No notification is shown on this path.
        if (action == ACTION_STOP) {
            stateJob?.cancel()
            stateJob = scope.launch { RulesetRefreshJob(this@SollavelVpnService, 0).run() }
            return START_NOT_STICKY
        }
        // Null intents and unknown actions end here without going to the foreground. Every path
        // returns START_NOT_STICKY, so the system does not recreate the service after killing it.
        if (action != ACTION_START && action != ACTION_RELOAD) return START_NOT_STICKY
        // startForeground comes before any other work on START and RELOAD; finish removes it
        // again.
        showNotification()
        instance = WeakReference(this)
        val node = intent.getStringExtra(EXTRA_NODE)
        // A missing or unknown mode key falls back to RULE. Example: a mode extra that matches no
        // RoutingMode key starts in RULE mode.
        val mode = RoutingMode.entries.firstOrNull { it.key == intent.getStringExtra(EXTRA_MODE) } ?: RoutingMode.RULE
        val subscription = SollavelApp.instance.getSubscriptionStore().loadSubscription()
        val reload = action == ACTION_RELOAD
        // Only the epoch of the matching action changes, so a RELOAD leaves the waiting connect's
        // epoch as it was. A missing extra reads as -1.
        if (reload) reloadEpoch = intent.getLongExtra(EXTRA_RELOAD_EPOCH, -1L)
        else connectEpoch = intent.getLongExtra(EXTRA_CONNECT_EPOCH, -1L)
        if (subscription == null || node == null) {
            // finish runs before markFailed, so the failure is published after the service counts
            // as gone.
            finish()
            TunnelState.markFailed("no subscription or node to connect")
            return START_NOT_STICKY
        }
        val params = TunnelLaunchParams(subscription.rawContent, node, mode)
        // The previous stateJob is cancelled first, so the latest START or RELOAD wins over one
        // still running. ConnectTask gets 1 for a reload and 0 for a start.
        stateJob?.cancel()
        stateJob = scope.launch { ConnectTask(this@SollavelVpnService, params, START_TIMEOUT_MS, if (reload) 1 else 0).run() }
        return START_NOT_STICKY
    }

    override fun onRevoke() {
        // Handled like STOP: the running stateJob is cancelled and RulesetRefreshJob kind 0
        // replaces it.
        stateJob?.cancel()
        stateJob = scope.launch { RulesetRefreshJob(this@SollavelVpnService, 0).run() }
    }

    override fun onDestroy() {
        // The core and tun are closed before the scope is cancelled, so they are released even
        // when a job was in the middle of a start. Clearing instance stops the companion from
        // handing out this service.
        closeCore()
        networkMonitor.unregister()
        instance = null
        scope.cancel()
        super.onDestroy()
    }

    /** The core asks for the tun: the open one when the core is restarted on it, else a new one. */
    override fun openTun(options: TunOptions): Int {
        val open = tun
        // keepTun is set only while startTunnelCore restarts the core with the tun reused, so the
        // descriptor already open is returned.
        if (keepTun && open != null) return open.fd
        // Otherwise TunOpenTask opens a new tun through establishTun; its result is the descriptor
        // as an Int.
        return TunOpenTask(this, options, 0).invoke() as Int
    }

    override fun startDefaultInterfaceMonitor(listener: InterfaceUpdateListener) {
        networkMonitor.listener = listener
        // The core gets the current default network at once, when one is known, instead of waiting
        // for the next change.
        DefaultNetworkMonitor.defaultNetwork?.let(networkMonitor::notifyInterface)
    }

    override fun closeDefaultInterfaceMonitor(listener: InterfaceUpdateListener) {
        // Only the core's listener is dropped; the monitor itself stays registered until
        // onDestroy.
        networkMonitor.listener = null
    }

    override fun localDNSTransport(): LocalDNSTransport = LocalDnsTransportImpl.INSTANCE

    /** The interfaces of the device's networks, with their addresses. */
    override fun getInterfaces(): NetworkInterfaceIterator {
        val connectivity = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Networks without link properties or without an interface name are dropped.
        val interfaces = connectivity.allNetworks.mapNotNull { connectivity.getLinkProperties(it) }.filter { it.interfaceName != null }.map { link ->
            NetworkInterface().apply {
                name = link.interfaceName
                // index is -1 when the JVM finds no interface under that name.
                index = java.net.NetworkInterface.getByName(name)?.index ?: -1
                // Each address is a LinkAddress string: the address with its prefix length.
                addresses = IteratorAdapter.Strings(link.linkAddresses.map { it.toString() }.iterator())
            }
        }
        return IteratorAdapter(interfaces.iterator(), 0)
    }

    /** Opens the tun the options describe (on the main thread, through TunOpenTask) and returns its descriptor. */
    fun establishTun(options: TunOptions): Int {
        val builder = Builder().setSession(getString(R.string.app_name)).setMtu(options.mtu)
        for (address in options.inet4Address) {
            builder.addAddress(address.substringBefore('/'), address.substringAfter('/').toInt())
        }
        // The proxy servers' own traffic stays off the tun: excluded routes (API 33+), else the routes punched around them.
        if (options.autoRoute && Build.VERSION.SDK_INT >= 33) {
            // The default route captures all IPv4 traffic, and each prefix in tunExcludes is then
            // carved back out of it.
            builder.addRoute("0.0.0.0", 0)
            for (route in tunExcludes) builder.excludeRoute(IpPrefix(InetAddress.getByName(route.substringBefore('/')), route.substringAfter('/').toInt()))
        } else if (options.autoRoute) {
            // Below API 33, punchRoutes turns the excludes into at most MAX_ROUTES ordinary
            // routes, and each route's string form is split at the slash.
            for (route in TunnelHelper.punchRoutes(tunExcludes, MAX_ROUTES).routes) builder.addRoute(route.toString().substringBefore('/'), route.toString().substringAfter('/').toInt())
        }
        if (Build.VERSION.SDK_INT >= 29) ApiHelpers.setUnmetered(builder)
        builder.addDnsServer(options.dnsServerAddress)
        // Packages that are not installed are skipped.
        for (packageName in options.excludePackage) runCatching { builder.addDisallowedApplication(packageName) }
        // establish returns null without VPN consent; that becomes an exception for the caller,
        // and the old tun stays as it was.
        val established = builder.establish() ?: throw IllegalStateException("VPN is not prepared (no consent)")
        // The old tun is closed only once the new one exists, so a failed establish never leaves
        // the service without the tun it had.
        tun?.close()
        tun = established
        return established.fd
    }

    /**
     * The core config: the subscription's proxy outbounds, the selector [ACTIVE_GROUP] over them
     * with [server] selected, the tun and, in RULE mode, the rule sets that send domestic and
     * private traffic direct and the DNS rules that resolve domestic names through the bootstrap
     * servers. Null, with the reason in [warnings], when the subscription has no such outbound or
     * the node is not one of them.
     */
    fun buildSingboxConfig(subscription: String, server: String, mode: RoutingMode, warnings: ArrayList<String>): String? {
        // Text that does not parse, or a missing outbounds array, gives null. The loop then runs
        // zero times and the no-outbounds warning follows.
        val source = runCatching { JSONObject(subscription.trim()) }.getOrNull()?.optJSONArray("outbounds")
        val outbounds = JSONArray()
        val tags = ArrayList<String>()
        for (i in 0 until (source?.length() ?: 0)) {
            val outbound = source!!.optJSONObject(i) ?: continue
            val tag = outbound.optString("tag")
            // Types are compared in lower case, so a type of Foo is checked as foo. Unsupported
            // types and the reserved tags are left out of both the outbounds and the selector.
            if (outbound.optString("type").lowercase() !in ProxyProtocols.supportedTypes || tag in DnsConfigKt.SPECIAL_TAGS) continue
            outbounds.put(outbound)
            tags += tag
        }
        if (tags.isEmpty()) warnings += "subscription has no proxy outbounds"
        else if (server !in tags) warnings += "node not in the subscription: $server"
        // Any warning makes the result null, including a warning the caller had already put in the
        // list.
        if (warnings.isNotEmpty()) return null
        // The selector lists every kept tag and defaults to the requested node, so a core started
        // on this config uses that node at once, and selectNode can switch only among these tags.
        outbounds.put(JSONObject().put("type", "selector").put("tag", ACTIVE_GROUP).put("outbounds", JSONArray(tags)).put("default", server))
        outbounds.put(JSONObject().put("type", "direct").put("tag", "direct"))

        val tunInbound = JSONObject().put("type", "tun").put("tag", "tun-in").put("address", JSONArray().put(TUN_ADDRESS))
            .put("mtu", 9000).put("auto_route", true).put("stack", "mixed")
        val privateSets = DnsConfigKt.GEOSITE_PRIVATE_TAGS + DnsConfigKt.GEOIP_PRIVATE_TAGS
        // DNS is hijacked and private sets go direct in every mode. Both rules come before the
        // RULE-mode rules below, because route rules are tried in order.
        val routeRules = JSONArray().put(JSONObject().put("protocol", "dns").put("action", "hijack-dns"))
            .put(JSONObject().put("rule_set", JSONArray(privateSets)).put("outbound", "direct"))
        val dnsRules = JSONArray()
        // Only RULE mode excludes the bypass packages and adds the foreign, suffix and domestic
        // rules. Any other mode sends all traffic except DNS and private traffic to ACTIVE_GROUP
        // through the route's final.
        if (mode == RoutingMode.RULE) {
            val domesticSets = DnsConfigKt.GEOSITE_CN_TAGS + DnsConfigKt.CN_ONLY_RULE_SETS + DnsConfigKt.GEOIP_CN_TAGS
            tunInbound.put("exclude_package", JSONArray(BypassAppList.bypassPackages))
            // The foreign sets come before the domestic suffixes and sets, so a destination
            // matching both goes through the proxy.
            routeRules.put(JSONObject().put("rule_set", JSONArray(DnsConfigKt.FOREIGN_RULE_SETS)).put("outbound", ACTIVE_GROUP))
                .put(JSONObject().put("domain_suffix", JSONArray(DnsConfigKt.CN_DOMAIN_SUFFIXES + DnsConfigKt.DIRECT_DOMAIN_SUFFIXES)).put("outbound", "direct"))
                .put(JSONObject().put("rule_set", JSONArray(domesticSets)).put("outbound", "direct"))
            DnsConfigKt.addDnsRules(dnsRules, ArrayList(DnsConfigKt.GEOSITE_CN_TAGS + DnsConfigKt.CN_ONLY_RULE_SETS), DnsConfigKt.CN_DOMAIN_SUFFIXES, 0)
        }
        // The rule-set files are installed before they are referenced. Every spec is listed in
        // every mode, even when no rule in that mode names it.
        val ruleSetDir = RuleSetInstaller.installRuleSets(this)
        val ruleSets = JSONArray()
        for (spec in DnsConfigKt.RULE_SET_SPECS) {
            // Each spec must be a Pair whose second element is a file name inside ruleSetDir;
            // anything else fails the cast.
            spec as Pair<*, *>
            ruleSets.put(JSONObject().put("type", "local").put("tag", spec.first).put("format", "binary").put("path", File(ruleSetDir, spec.second as String).path))
        }
        // Indexes 0 and 1 are used below, so defaultServers must hold at least two entries.
        val doh = NetworkHelper.defaultServers.map { it.second.ip }
        // The local and the two bootstrap servers go direct. The final resolver reuses the first
        // address but goes through ACTIVE_GROUP, so names not matched by a DNS rule resolve
        // through the selected node.
        val dnsServers = JSONArray()
            .put(JSONObject().put("type", "local").put("tag", "sollavel-dns-bootstrap-local"))
            .put(DnsConfigKt.buildHttpsDnsServer("sollavel-dns-bootstrap", doh[0], "direct"))
            .put(DnsConfigKt.buildHttpsDnsServer("sollavel-dns-bootstrap-ali2", doh[1], "direct"))
            .put(DnsConfigKt.buildHttpsDnsServer("sollavel-dns", doh[0], ACTIVE_GROUP))
        // Traffic that matches no route rule goes through ACTIVE_GROUP, that is, through the
        // selected node.
        return JSONObject()
            .put("dns", JSONObject().put("servers", dnsServers).put("rules", dnsRules).put("final", "sollavel-dns"))
            .put("inbounds", JSONArray().put(tunInbound))
            .put("outbounds", outbounds)
            .put("route", JSONObject().put("rules", routeRules).put("rule_set", ruleSets).put("final", ACTIVE_GROUP))
            .toString()
    }

    /**
     * [raw] as the core runs it for [node] in [mode]: [prepared] (by default each proxy server on
     * its resolved address, NetworkHelper.prewarmDom) and the routes the tun excludes for its servers.
     */
    fun snapshotOf(
        raw: String, node: String, mode: RoutingMode,
        prepared: String = NetworkHelper.prewarmDom(raw, emptySet(), findUnderlyingNetwork()).content,
    ): Snapshot {
        val connectivity = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // The excludes are computed from the prepared content, so they follow the resolved
        // addresses. The default prepared argument is evaluated on every call, so each call
        // prepares the subscription afresh on the current network.
        return Snapshot(raw, node, mode, prepared, WireUtil.excludeLatencyTestRoutes(connectivity, prepared).mapTo(ArrayList()) { it.toString() })
    }

    /** Starts the tunnel afresh; a failure stops the service and, if the controller still waits, marks it FAILED. */
    suspend fun startTunnelLocked(raw: String, node: String, mode: RoutingMode, timeoutMs: Long, epoch: Long) {
        val warnings = ArrayList<String>()
        try {
            val snapshot = snapshotOf(raw, node, mode)
            // The config is built from the prepared content, so the core's outbounds point at
            // resolved addresses. A null config becomes an exception carrying the warnings joined
            // with commas.
            val config = buildSingboxConfig(snapshot.activePrepared, node, mode, warnings) ?: throw IllegalStateException(warnings.joinToString())
            // preopen false always opens a new tun, fresh true advances generation, and
            // publishConnect lets the awaited connect become CONNECTED.
            startTunnelCore(config, node, snapshot.activePrepared, "start", false, true, timeoutMs, true, false, snapshot)
            // Upkeep starts only after the core runs, so its jobs see the generation the start
            // just set.
            startUpkeep(raw, node, mode)
        } catch (e: CancellationException) {
            // Cancellation closes the core but neither stops the service nor publishes a phase; it
            // is rethrown so the coroutine ends as cancelled.
            closeCore()
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "start failed: ${e.message}")
            closeCore()
            // finish comes before the phase is published. The failure is published only while
            // epoch is TunnelState's current generation, so a superseded connect leaves the phase
            // alone.
            finish()
            if (TunnelState.isCurrentGeneration(epoch)) TunnelState.markFailed(e.message ?: e.toString())
        }
    }

    /** The upkeep of a tunnel started afresh (by a connect or a hot switch). */
    private fun startUpkeep(raw: String, node: String, mode: RoutingMode) {
        // The previous upkeep job is cancelled first, so only one RulesetRefreshJob kind 2 runs
        // per service.
        rescueJob?.cancel()
        rescueJob = scope.launch { RulesetRefreshJob(this@SollavelVpnService, 2).run() }
        // The probe and the latency test share the command handler's results (clearCache): one at a time.
        scope.launch { latencyMutex.withLock { postConnectProbe(node) } }
        // The node's server looked up afresh; the core restarts when that brings another address.
        scope.launch { backgroundNodeReload(raw, node, generation, mode) }
        // The weekly rule-set download (it waits for a validated network); the next start uses what it got.
        scope.launch { RulesetRefreshJob(this@SollavelVpnService, 3).run() }
    }

    /**
     * Runs the core on [config] for [node] of [subscription] (the prepared content of [snapshot]) in
     * place of the running core: on the open tun when [preopen] and the tun excludes the same routes,
     * as a new [generation] when [fresh], started within [timeoutMs]. Then the phase becomes CONNECTED
     * if the connect ([publishConnect]) or reload ([publishReload]) the controller waits for is still
     * current. A failure leaves the tunnel down.
     */
    suspend fun startTunnelCore(
        config: String, node: String, subscription: String, logLabel: String, preopen: Boolean, fresh: Boolean,
        timeoutMs: Long, publishConnect: Boolean, publishReload: Boolean, snapshot: Snapshot,
    ) {
        val mode = snapshot.mode
        // The tun is reused only when the caller asks, a tun is up, and the excludes equal the
        // running snapshot's, because an established tun keeps its routes. Example: preopen true,
        // but a proxy server resolved to a new address changes the excludes, so a new tun opens.
        val reuseTun = preopen && tunnelActive && this.snapshot?.activeExcludes == snapshot.activeExcludes
        // With reuseTun, the tun and tunnelActive survive the close; without it, the tunnel is
        // fully down before the new core is created.
        closeCore(keepOpenTun = reuseTun)
        val next = Libbox.newService(config, this)
        // Both fields are set before start because the core calls openTun during start, and
        // establishTun reads tunExcludes.
        keepTun = reuseTun
        tunExcludes = snapshot.activeExcludes
        try {
            // start runs on IO and can be interrupted, so the timeout interrupts it. A timeout
            // yields null, which becomes an exception.
            withTimeoutOrNull(timeoutMs) { runInterruptible(Dispatchers.IO) { next.start() }; true }
                ?: throw IllegalStateException("core did not start within $timeoutMs ms")
        } catch (e: Throwable) {
            // Any failure, timeout and cancellation included, closes the new core and the rest, so
            // the tunnel is down whenever this throws.
            runCatching { next.close() }
            closeCore()
            throw e
        } finally {
            // keepTun is reset on every path, so only this start can receive the reused
            // descriptor.
            keepTun = false
        }
        // State is written only after a successful start. Fresh starts advance generation;
        // reloads, rescues and recoveries keep it.
        core = next
        if (fresh) generation++
        selectedServer = node
        // selectedNode holds the original subscription text, not a node name.
        selectedNode = snapshot.originalSubscription
        subscriptionContent = subscription
        this.snapshot = snapshot
        runningConfig = config
        pendingMode = mode
        tunnelActive = true
        tunnelReady = true
        // A running core makes this the service, whoever started it (an auto-connect too).
        instance = WeakReference(this)
        Log.i(TAG, "$logLabel: core runs node=$node mode=$mode")
        if (publishConnect || publishReload) {
            // -1 is passed for whichever side is not being published.
            TunnelState.stopIfCurrent(if (publishConnect) connectEpoch else -1L, if (publishReload) reloadEpoch else -1L)
        }
    }

    /** Switches the running core to [node] (an unknown node is an error) and waits until it runs on it. */
    suspend fun selectNode(node: String) {
        // A client is connected on demand; if that fails, commandClient stays null and the next
        // line throws.
        connectCommandClient()
        (commandClient ?: throw IllegalStateException("core not running")).selectOutbound(ACTIVE_GROUP, node)
        selectedServer = node
        // The prepared content and excludes are kept and only the node changes, because the core
        // keeps running on the same tun.
        snapshot = snapshot?.let { Snapshot(it.originalSubscription, node, it.mode, it.activePrepared, it.activeExcludes) }
        // The config the core now runs on is the one with this node selected.
        runningConfig = subscriptionContent?.let { buildSingboxConfig(it, node, pendingMode ?: RoutingMode.RULE, ArrayList()) }
        // selectedServer is already node at this point, so the wait ends as soon as tunnelReady is
        // true. A core not ready within 3 s makes the switch throw, with the fields already
        // updated.
        if (!awaitSelectedNode(node, 3_000)) throw IllegalStateException("node not selected: $node")
    }

    /**
     * Polls every 50 ms and gives false, not an exception, on timeout. Example: 3000 ms allows
     * about 60 checks.
     */
    suspend fun awaitSelectedNode(node: String, timeoutMs: Long): Boolean =
        withTimeoutOrNull(timeoutMs) { while (!tunnelReady || selectedServer != node) delay(50); true } ?: false

    /**
     * Same polling as awaitSelectedNode, checking readiness only.
     */
    suspend fun awaitTunnelReady(timeoutMs: Long): Boolean =
        withTimeoutOrNull(timeoutMs) { while (!tunnelReady) delay(50); true } ?: false

    /** After a switch that failed once the running core was closed: runs the core again on the config that ran before. */
    suspend fun recoverAbandonedHotSwitch(reason: String) {
        // Without either the last config or the last snapshot, nothing is restarted.
        val config = runningConfig ?: return
        val snapshot = snapshot ?: return
        // A new tun, the same generation and no phase published; a failure is only logged, leaving
        // the tunnel down.
        runCatching { startTunnelCore(config, snapshot.selectedNode, snapshot.activePrepared, "recover after $reason", false, false, START_TIMEOUT_MS, false, false, snapshot) }
            .onFailure { Log.w(TAG, "recover after $reason failed: ${it.message}") }
    }

    /**
     * Prepares the running subscription again (the proxy servers' cached addresses) and restarts
     * the core on it when the node's server or the routes to exclude changed.
     */
    suspend fun rescueNodeRoutes(reason: String) {
        tunnelMutex.withLock {
            // A return inside withLock releases the mutex.
            if (!tunnelActive) return
            val running = snapshot ?: return
            // The original subscription is prepared again on the current network, giving fresh
            // addresses and excludes.
            val next = snapshotOf(running.originalSubscription, running.selectedNode, running.mode)
            if (!CoreUtils.hasOutboundChanged(running.activePrepared, next.activePrepared, running.activeExcludes, next.activeExcludes, running.selectedNode)) return
            val config = buildSingboxConfig(next.activePrepared, next.selectedNode, next.mode, ArrayList()) ?: return
            // preopen true keeps the tun when the excludes are unchanged. On failure the previous
            // config is started again, still under the same lock.
            runCatching { startTunnelCore(config, next.selectedNode, next.activePrepared, "rescue ($reason)", true, false, START_TIMEOUT_MS, false, false, next) }
                .onFailure { recoverAbandonedHotSwitch(reason) }
        }
    }

    /** The network under the VPN: the first one with internet that is not a VPN. */
    fun findUnderlyingNetwork(): Network? {
        val connectivity = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Networks are tried in allNetworks order; the result is null when no non-VPN network has
        // internet.
        return connectivity.allNetworks.firstOrNull { network ->
            val capabilities = connectivity.getNetworkCapabilities(network)
            capabilities != null && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }

    /** Connects the command client to the running core if it is not; it stays null when no core runs. */
    fun connectCommandClient() {
        // A client already connected is kept, so repeated calls cost nothing.
        if (commandClient != null) return
        val client = CommandClient(proxyCommandHandler)
        // A failed connect leaves the field null and drops that client, so callers must check
        // commandClient afterwards.
        if (runCatching { client.connect() }.isSuccess) commandClient = client
    }

    private fun closeCore(keepOpenTun: Boolean = false) {
        // tunnelReady drops first, so awaitTunnelReady and awaitSelectedNode keep waiting through
        // a restart. The client is disconnected before the core closes.
        tunnelReady = false
        commandClient?.disconnect()
        commandClient = null
        // Close errors are ignored, so teardown always runs to the end.
        runCatching { core?.close() }
        core = null
        // With keepOpenTun, the tun and tunnelActive stay for startTunnelCore to reuse.
        if (!keepOpenTun) {
            tunnelActive = false
            runCatching { tun?.close() }
            tun = null
        }
    }

    private fun showNotification() {
        val manager = NotificationManagerCompat.from(this)
        // The channel is created on every START and RELOAD; creating a channel that already exists
        // with the same id does not make a second one.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL, NotificationManagerCompat.IMPORTANCE_LOW).setName(getString(R.string.app_name)).build()
        )
        // An application icon of 0 falls back to the system default icon, because a notification
        // needs a small icon.
        val notification = NotificationCompat.Builder(this, CHANNEL).setSmallIcon(applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.sym_def_app_icon)
            .setContentTitle(getString(R.string.app_name)).setOngoing(true).build()
        startForeground(NOTIFICATION_ID, notification)
    }

    /** Leaves the foreground and stops; the service counts as gone from here (publish the phase after it). */
    private fun finish() {
        // The notification is removed along with the foreground state.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        instance = null
        stopSelf()
    }

    companion object {
        private const val TAG = "SollavelVpnService"
        const val ACTION_START = "com.sollavel.android.action.START_VPN"
        const val ACTION_STOP = "com.sollavel.android.action.STOP_VPN"
        const val ACTION_RELOAD = "com.sollavel.android.action.RELOAD_VPN"
        const val EXTRA_NODE = "selected_node"
        const val EXTRA_MODE = "mode"
        const val EXTRA_CONNECT_EPOCH = "connect_epoch"
        const val EXTRA_RELOAD_EPOCH = "reload_epoch"
        /** The selector over the subscription's nodes; its selection is the node the tunnel uses. */
        const val ACTIVE_GROUP = "sollavel-active"
        /**
         * A /30 holds four addresses.
         */
        private const val TUN_ADDRESS = "172.19.0.1/30"
        /**
         * Used by every start, reload, rescue and recovery in this class.
         */
        const val START_TIMEOUT_MS = 60_000L
        /** The most routes the tun gets below API 33, where the proxy servers' routes are punched out of 0.0.0.0/0. */
        private const val MAX_ROUTES = 256
        private const val CHANNEL = "vpn"
        private const val NOTIFICATION_ID = 1

        /** The running service; null when none runs. */
        @JvmField @Volatile var instance: WeakReference<SollavelVpnService>? = null

        /** TunnelHelper holds the statics that other code reaches through this class. */
        @JvmField val ipCodec: TunnelHelper = TunnelHelper

        fun isServiceRunning(): Boolean = TunnelHelper.isServiceRunning()

        fun isVpnConnected(): Boolean = TunnelHelper.isVpnConnected()

        /** Reloads the running tunnel with a subscription and node: "not_connected", "reloaded", "skipped" or "failed". */
        suspend fun reloadConfig(raw: String?, node: String?): String = TunnelHelper.reloadTunnel(raw, node)

        /** Latencies of the subscription's nodes through the running core (nodes without one left out). */
        @Suppress("UNCHECKED_CAST")
        suspend fun probeLatency(timeoutMs: Int, handler: VpnEventHandler): Map<String, Int> =
            TunnelHelper.fetchLatencies(timeoutMs, handler).filterValues { it != null } as Map<String, Int>

        @JvmStatic
        suspend fun startTunnel(service: SollavelVpnService, raw: String, node: String, mode: RoutingMode, timeoutMs: Long) {
            // connectEpoch is read under the lock, when the start runs rather than when it was
            // queued, so a START arriving meanwhile is the one published.
            service.tunnelMutex.withLock { service.startTunnelLocked(raw, node, mode, timeoutMs, service.connectEpoch) }
        }

        /**
         * Switches the running tunnel to [node]: in place when only the node changes, else by
         * restarting the core on the new config (a fresh start when no tunnel runs). A failure
         * leaves the tunnel on the node it ran on, with the message, or FAILED when it is down.
         */
        @JvmStatic
        suspend fun hotSwitchTunnel(service: SollavelVpnService, raw: String, node: String, mode: RoutingMode, timeoutMs: Long) {
            service.tunnelMutex.withLock {
                // Read once under the lock, so a RELOAD arriving during the switch does not change
                // what this switch publishes.
                val epoch = service.reloadEpoch
                try {
                    val warnings = ArrayList<String>()
                    val snapshot = service.snapshotOf(raw, node, mode)
                    val config = service.buildSingboxConfig(snapshot.activePrepared, node, mode, warnings) ?: throw IllegalStateException(warnings.joinToString())
                    // With no active tunnel, the switch becomes a full start: a new generation and
                    // full upkeep.
                    val fresh = !service.tunnelActive
                    // The configs are compared with selector defaults rewritten, so configs
                    // differing only in the chosen node compare equal. Example: same subscription
                    // and mode, node A to node B, compares equal and takes selectNode.
                    if (!fresh && AppUtils.rewriteSelectorDefaults(config) == service.runningConfig?.let(AppUtils::rewriteSelectorDefaults)) {
                        // Only the selected node differs: the running core switches in place.
                        service.selectNode(node)
                        TunnelState.stopIfCurrent(-1L, epoch)
                    } else {
                        // The tun is offered for reuse only when the mode is unchanged, and
                        // publishReload lets the awaited reload be published.
                        service.startTunnelCore(config, node, snapshot.activePrepared, "hot switch", mode == service.pendingMode, fresh, timeoutMs, false, true, snapshot)
                    }
                    if (fresh) service.startUpkeep(raw, node, mode)
                    else service.scope.launch { service.latencyMutex.withLock { service.postConnectProbe(node) } }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.w(TAG, "hot switch failed: ${e.message}")
                    // Recovery runs first, and finish only when the tunnel is still down, so a
                    // recovered tunnel keeps the service alive.
                    if (!service.tunnelActive) service.recoverAbandonedHotSwitch("hot switch to $node")
                    if (!service.tunnelActive) service.finish()
                    // Only a switch the controller still waits for is published: CONNECTED with
                    // the message when the tunnel survived, FAILED when it is down.
                    if (TunnelState.isCurrentStop(epoch)) {
                        val message = e.message ?: e.toString()
                        if (service.tunnelActive) TunnelState.markConnectedWithMessage(message) else TunnelState.markFailed(message)
                    }
                }
            }
        }

        @JvmStatic
        suspend fun stopTunnel(service: SollavelVpnService) {
            // rescueJob is cancelled before waiting for the lock. The core then closes under the
            // lock, so it cannot race a start, and finish runs before markIdle.
            service.rescueJob?.cancel()
            service.tunnelMutex.withLock { service.closeCore() }
            service.finish()
            TunnelState.markIdle()
        }

        /** Latencies of the subscription's nodes, measured by the core; null when no tunnel runs. */
        @JvmStatic
        suspend fun refreshLatencies(service: SollavelVpnService, timeoutMs: Int, handler: VpnEventHandler?): Map<String, Int?>? {
            // A cheap exit checked before the lock. The lock queues this call behind a running
            // post-connect probe.
            if (!service.tunnelActive) return null
            return service.latencyMutex.withLock {
                service.connectCommandClient()
                val client = service.commandClient
                // This return leaves both withLock and the function, releasing the lock.
                if (client == null || !service.awaitTunnelReady(3_000)) return null
                // Values are widened to Int? to match the declared return type.
                TunnelHelper.measureAllLatencies(client, service.proxyCommandHandler, timeoutMs, handler).mapValues { it.value as Int? }
            }
        }

        /**
         * Runs the tunnel on a new subscription (and node): SKIPPED when the config is the same, in
         * place when only the node differs, FAILED when it cannot start.
         */
        @JvmStatic
        suspend fun refreshSelection(service: SollavelVpnService, raw: String?, node: String?): ReloadStatus =
            service.tunnelMutex.withLock {
                // Returning from inside withLock releases the lock.
                if (!service.tunnelActive) return ReloadStatus.NOT_CONNECTED
                // raw falls back to the running original subscription, kept in selectedNode, and
                // node falls back to selectedServer; the result is FAILED when neither a value nor
                // a fallback exists.
                val subscription = raw ?: service.selectedNode ?: return ReloadStatus.FAILED
                val target = node ?: service.selectedServer ?: return ReloadStatus.FAILED
                val mode = service.pendingMode ?: RoutingMode.RULE
                val snapshot = service.snapshotOf(subscription, target, mode)
                val config = service.buildSingboxConfig(snapshot.activePrepared, target, mode, ArrayList()) ?: return ReloadStatus.FAILED
                // The subscription is prepared afresh above, so an unchanged config means
                // unchanged addresses too. Example: reloading the same subscription and node with
                // the same resolved addresses gives SKIPPED.
                if (config == service.runningConfig) return ReloadStatus.SKIPPED
                try {
                    if (AppUtils.rewriteSelectorDefaults(config) == service.runningConfig?.let(AppUtils::rewriteSelectorDefaults)) service.selectNode(target)
                    else service.startTunnelCore(config, target, snapshot.activePrepared, "reload", true, false, START_TIMEOUT_MS, false, false, snapshot)
                    ReloadStatus.RELOADED
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.w(TAG, "reload failed: ${e.message}")
                    // Recovery runs only when the failure took the tunnel down; the result is
                    // FAILED either way.
                    if (!service.tunnelActive) service.recoverAbandonedHotSwitch("reload")
                    ReloadStatus.FAILED
                }
            }
    }
}
