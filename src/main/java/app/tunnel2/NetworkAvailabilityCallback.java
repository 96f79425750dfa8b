/*
 * Feeds ConnectivityManager network events into DefaultNetworkMonitor, counting only networks that
 * have internet capability and no VPN transport. When monitor.isAtLeastS is set, it tracks one
 * default through the static DefaultNetworkMonitor.defaultNetwork and setDefault, and uses
 * pendingSwitch to mark that the default was dropped. Otherwise it keeps monitor.networks as a map
 * from network to capabilities and calls updateDefault after each change.
 */
package app.tunnel2;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
    public final DefaultNetworkMonitor monitor;

    public NetworkAvailabilityCallback(DefaultNetworkMonitor DefaultNetworkMonitor) {
        this.monitor = DefaultNetworkMonitor;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        DefaultNetworkMonitor dm = monitor;

        ConnectivityManager cm = dm.connectivityManager;
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        // Capabilities are null for a network the manager no longer knows, and such an event is
        // ignored.
        if (capabilities == null) return;
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return;

        if (dm.isAtLeastS) {
            dm.setDefault(network, true);
            return;
        }
        dm.networks.put(network, capabilities);
        dm.updateDefault(true);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        DefaultNetworkMonitor dm;
        // A network whose capabilities qualify is stored or promoted. One that no longer qualifies
        // is handled like a lost network below.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            dm = monitor;
            if (!dm.isAtLeastS) {
                dm.networks.put(network, networkCapabilities);
                dm = monitor;
                dm.updateDefault(false);
                return;
            }

            // On S and later, an update only touches the current default or fills an empty slot;
            // another qualifying network is ignored while a default exists.
            if (Intrinsics.areEqual(DefaultNetworkMonitor.defaultNetwork, network) || DefaultNetworkMonitor.defaultNetwork == null) {
                DefaultNetworkMonitor dm2 = monitor;
                // The flag is true only when no default exists and pendingSwitch was set by an
                // earlier drop of the default.
                dm2.setDefault(network, DefaultNetworkMonitor.defaultNetwork == null && monitor.pendingSwitch);
            }
            return;
        }
        dm = monitor;
        if (!dm.isAtLeastS) {
            dm.networks.remove(network);
            DefaultNetworkMonitor dm3 = monitor;
            dm3.updateDefault(false);
            return;
        }
        boolean isDefaultNetwork = Intrinsics.areEqual(DefaultNetworkMonitor.defaultNetwork, network);
        if (isDefaultNetwork) {
            DefaultNetworkMonitor dm4 = monitor;
            // pendingSwitch is set before the default is cleared, so the next qualifying
            // capability update passes true to setDefault.
            dm4.pendingSwitch = true;
            dm4.setDefault(null, false);
        }
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        DefaultNetworkMonitor dm = monitor;
        if (dm.isAtLeastS) {
            boolean isDefaultNetwork = Intrinsics.areEqual(DefaultNetworkMonitor.defaultNetwork, network);
            if (isDefaultNetwork) {
                DefaultNetworkMonitor dm3 = monitor;
                dm3.pendingSwitch = true;
                dm3.setDefault(null, false);
            }
        } else {
            dm.networks.remove(network);
            DefaultNetworkMonitor dm2 = monitor;
            dm2.updateDefault(false);
        }
    }
}
