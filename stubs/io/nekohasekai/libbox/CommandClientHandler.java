// Stand-in for the core's io.nekohasekai.libbox.CommandClientHandler (not served): told each outbound of a tested group and its delay.
package io.nekohasekai.libbox;

public interface CommandClientHandler {
    /** urlTestDelay is 0 while the outbound is being tested; a failed test reports nothing more. */
    void writeGroupItem(String groupTag, String outboundTag, int urlTestDelay);
}
