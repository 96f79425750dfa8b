// Stand-in for the core's io.nekohasekai.libbox.NetworkInterface (not served): one interface handed to the core.
package io.nekohasekai.libbox;

public class NetworkInterface {
}
