// Stand-in for the core's io.nekohasekai.libbox.PlatformInterface (not served): what the core asks of the app (the tun,
// the default interface, the device's interfaces and its local DNS). A platform that gives only the tun (a lambda) has
// no monitor, interfaces or local DNS.
package io.nekohasekai.libbox;

public interface PlatformInterface {
    /** Opens the tun that the options describe and returns its file descriptor. */
    int openTun(TunOptions options) throws Exception;

    /** The app tells the listener the default interface until closeDefaultInterfaceMonitor. */
    default void startDefaultInterfaceMonitor(InterfaceUpdateListener listener) throws Exception {
    }

    default void closeDefaultInterfaceMonitor(InterfaceUpdateListener listener) throws Exception {
    }

    default NetworkInterfaceIterator getInterfaces() throws Exception {
        return null;
    }

    default LocalDNSTransport localDNSTransport() {
        return null;
    }
}
