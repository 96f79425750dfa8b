// Stand-in for the core's io.nekohasekai.libbox.LocalDNSTransport (not served): the platform's DNS, called by the core.
package io.nekohasekai.libbox;

public interface LocalDNSTransport {
    boolean raw();

    void exchange(ExchangeContext ctx, byte[] message) throws Exception;

    void lookup(ExchangeContext ctx, String network, String domain) throws Exception;
}
