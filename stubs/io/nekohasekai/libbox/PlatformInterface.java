// Stand-in for the core's io.nekohasekai.libbox.PlatformInterface (not served): what the core asks of the app; here only the tun.
package io.nekohasekai.libbox;

public interface PlatformInterface {
    /** Opens the tun that the options describe and returns its file descriptor. */
    int openTun(TunOptions options) throws Exception;
}
