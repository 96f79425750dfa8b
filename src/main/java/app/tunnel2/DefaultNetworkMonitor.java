/*
 * Tracks the device's underlying default network and publishes it in the static defaultNetwork
 * field, which the local DNS transport reads. updateDefault picks the active network when its
 * capabilities pass the usability check, and otherwise the best-scored network in the networks
 * map. setDefault then logs the change and informs the default-network callback, the libbox
 * interface listener and the change listener. After a loss followed by a retriggered switch, it
 * also informs the switch handler. register and unregister attach and detach the
 * ConnectivityManager callback, whose events arrive on the main looper handler.
 */
package app.tunnel2;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;


import io.nekohasekai.libbox.InterfaceUpdateListener;

import java.net.NetworkInterface;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.function.ComposeFunction1;

import n6.Failure;

public final class DefaultNetworkMonitor {

    /**
     * Shared across instances and threads; volatile so a DNS lookup on another thread sees the
     * latest value. Null means there is no underlying default.
     */
    public static volatile Network defaultNetwork;

    public final ConnectivityManager connectivityManager;
    public final Handler handler;
    public final boolean isAtLeastS;
    /**
     * Capabilities keyed by network, read in insertion order by updateDefault; an empty map makes
     * the default null, and unregister clears it.
     */
    public final LinkedHashMap networks;
    public final NetworkAvailabilityCallback networkCallback;
    public InterfaceUpdateListener listener;
    public ComposeFunction1 defaultNetworkCallback;
    public LaunchConfigTask switchHandler;
    public TunnelDispatchFunction changeListener;
    public boolean registered;
    /**
     * Set when a non-null default is lost and cleared as soon as any non-null default is set;
     * setDefault reads it to decide whether to invoke switchHandler.
     */
    public boolean pendingSwitch;

    public DefaultNetworkMonitor(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
        this.handler = new Handler(Looper.getMainLooper());
        this.networks = new LinkedHashMap();
        this.isAtLeastS = Build.VERSION.SDK_INT >= 31;
        this.networkCallback = new NetworkAvailabilityCallback(this);
    }

    public final void notifyInterface(Network network) {
        Object failureIndex;
        InterfaceUpdateListener interfaceUpdateListener = this.listener;
        // Nothing is reported when no listener is set or the link properties give no interface
        // name.
        if (interfaceUpdateListener == null) {
            return;
        }
        LinkProperties linkProperties = this.connectivityManager.getLinkProperties(network);
        String interfaceName = linkProperties != null ? linkProperties.getInterfaceName() : null;
        if (interfaceName == null) {
            return;
        }
        try {
            NetworkInterface byName = NetworkInterface.getByName(interfaceName);
            // A missing interface and a lookup that throws both end as index -1, since the caught
            // throwable becomes a Failure value that the next step maps to -1.
            failureIndex = byName != null ? byName.getIndex() : -1;
        } catch (Throwable th) {
            failureIndex = d7.a_2.createFailure(th);
        }
        int intValue = failureIndex instanceof Failure ? -1 : ((Number) failureIndex).intValue();
        NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(network);
        // True only when capabilities are known and lack capability 11; unknown capabilities give
        // false.
        boolean z = networkCapabilities != null && !networkCapabilities.hasCapability(11);
        interfaceUpdateListener.updateDefaultInterface(interfaceName, intValue, z, false);
    }

    public final void updateDefault(boolean retrigger) {
        Network network;
        if (!this.networks.isEmpty()) {
            ConnectivityManager connectivityManager = this.connectivityManager;
            // The active network is preferred even when it is not yet in the map, in which case
            // its capabilities are fetched from ConnectivityManager.
            network = connectivityManager.getActiveNetwork();
            NetworkCapabilities it = null;
            if (network != null) {
                it = (NetworkCapabilities) this.networks.get(network);
                if (it == null) {
                    it = connectivityManager.getNetworkCapabilities(network);
                }
            }
            if (network != null && it != null && AppUtils.isUsableNetwork(it)) {
                // Stores or refreshes its capabilities so later passes find them in the map.
                this.networks.put(network, it);
            } else {
                // Fall back to the tracked network with the highest score
                Iterator it2 = this.networks.entrySet().iterator();
                // The strict comparison below keeps the earliest entry on ties, so scores 2, 5 and
                // 5 choose the second entry.
                Object next = null;
                if (it2.hasNext()) {
                    next = it2.next();
                    if (it2.hasNext()) {
                        int iScoreNetwork = AppUtils.networkScore((NetworkCapabilities) ((Map.Entry) next).getValue());
                        do {
                            Object next2 = it2.next();
                            int iScoreNetwork2 = AppUtils.networkScore((NetworkCapabilities) ((Map.Entry) next2).getValue());
                            if (iScoreNetwork < iScoreNetwork2) {
                                next = next2;
                                iScoreNetwork = iScoreNetwork2;
                            }
                        } while (it2.hasNext());
                    }
                }
                network = next != null ? (Network) ((Map.Entry) next).getKey() : null;
            }
        } else {
            network = null;
        }
        if (network == null) {
            // Losing an existing default arms pendingSwitch, so the next non-null default set with
            // retrigger true fires switchHandler.
            if (defaultNetwork != null) {
                this.pendingSwitch = true;
            }
            setDefault(null, false);
            return;
        }
        setDefault(network, retrigger);
    }

    public final void setDefault(Network network, boolean switched) {
        Network network2 = defaultNetwork;
        if (Intrinsics.areEqual(network2, network)) {
            // An unchanged non-null network re-reads its interface, so a changed name, index or
            // metering state is reported again.
            if (network == null) {
                return;
            }
            notifyInterface(network);
            return;
        }
        // Computed before pendingSwitch is cleared below. Example: the default drops to null,
        // arming pendingSwitch; then setDefault(n, true) gives true and invokes switchHandler,
        // while setDefault(n, false) only clears the flag.
        boolean z = switched && this.pendingSwitch && network != null;
        if (network != null) {
            this.pendingSwitch = false;
        }
        // Published before any listener runs, so the callbacks and DNS lookups see the new value.
        defaultNetwork = network;
        Log.i("VantorNetMonitor", "default underlying network " + network2 + " -> " + network);
        ComposeFunction1 composeFunction1 = this.defaultNetworkCallback;
        if (composeFunction1 != null) {
            composeFunction1.invoke(network);
        }
        if (network != null) {
            notifyInterface(network);
        } else {
            InterfaceUpdateListener interfaceUpdateListener = this.listener;
            if (interfaceUpdateListener != null) {
                // With no default, the listener gets an empty name, index -1 and both flags false.
                interfaceUpdateListener.updateDefaultInterface("", -1, false, false);
            }
        }
        TunnelDispatchFunction tunnelDispatchFunction = this.changeListener;
        if (tunnelDispatchFunction != null) {
            // Receives the previous and the new network, either of which can be null.
            tunnelDispatchFunction.d(network2, network);
        }
        if (z) {
            LaunchConfigTask launchConfigTask = this.switchHandler;
            if (launchConfigTask != null) {
                launchConfigTask.invoke();
            }
        }
    }

    /**
     * Starts following the underlying internet network: on S and later the best match is reported
     * to the callback, earlier releases get every candidate. unregister() stops it.
     */
    public final void register() {
        // Repeated calls do nothing until unregister resets the flag.
        if (this.registered) {
            return;
        }
        this.registered = true;
        NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        if (this.isAtLeastS) {
            this.connectivityManager.registerBestMatchingNetworkCallback(request, this.networkCallback, this.handler);
        } else {
            this.connectivityManager.registerNetworkCallback(request, this.networkCallback, this.handler);
        }
    }

    public final void unregister() {
        if (!this.registered) {
            return;
        }
        this.registered = false;
        try {
            this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
        } catch (Throwable th) {
            // A failure to unregister is caught and dropped, so the reset below still happens.
            d7.a_2.createFailure(th);
        }
        // Clearing the map and publishing null leaves no stale default for DNS lookups after
        // stopping.
        this.networks.clear();
        setDefault(null, false);
    }
}
