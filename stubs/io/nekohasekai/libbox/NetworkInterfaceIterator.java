// Stand-in for the core's io.nekohasekai.libbox.NetworkInterfaceIterator (not served).
package io.nekohasekai.libbox;

public interface NetworkInterfaceIterator {
    boolean hasNext();

    NetworkInterface next();
}
