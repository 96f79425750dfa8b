// Stand-in for the core's io.nekohasekai.libbox.InterfaceUpdateListener (not served): told the default interface ("", -1 = none).
package io.nekohasekai.libbox;

public interface InterfaceUpdateListener {
    void updateDefaultInterface(String interfaceName, int interfaceIndex, boolean isExpensive, boolean isConstrained);
}
