// Stand-in for the core's io.nekohasekai.libbox.CommandClient (not served): commands to the started core. A URL test
// times a TCP connect to each outbound's server:port; an unreachable outbound gets no delay (a timeout).
package io.nekohasekai.libbox;

import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.net.Socket;

public final class CommandClient {
    static final int URL_TEST_TIMEOUT_MS = 5000;

    private final CommandClientHandler handler;
    private volatile BoxService service;

    public CommandClient(CommandClientHandler handler) {
        this.handler = handler;
    }

    public void connect() throws Exception {
        service = BoxService.current;
        if (service == null) throw new Exception("core not started");
    }

    public void disconnect() {
        service = null;
    }

    /** Starts a URL test of a group's outbounds (or of one outbound); the results come to the handler. */
    public void urlTest(String groupTag) throws Exception {
        for (JSONObject outbound : connected().testTargets(groupTag)) {
            String tag = outbound.getString("tag");
            handler.writeGroupItem(groupTag, tag, 0);
            Thread test = new Thread(() -> {
                int delay = connectDelay(outbound);
                if (delay > 0) handler.writeGroupItem(groupTag, tag, delay);
            }, "urltest-" + tag);
            test.setDaemon(true);
            test.start();
        }
    }

    public void selectOutbound(String groupTag, String outboundTag) throws Exception {
        connected().selectOutbound(groupTag, outboundTag);
    }

    private BoxService connected() throws Exception {
        BoxService core = service;
        if (core == null || core != BoxService.current) throw new Exception("not connected to a started core");
        return core;
    }

    /** Milliseconds (at least 1) to connect to the outbound's server:port, or 0 when that fails within the timeout. */
    static int connectDelay(JSONObject outbound) {
        String server = outbound.optString("server");
        int port = outbound.optInt("server_port");
        if (server.isEmpty() || port <= 0) return 0;
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(server, port), URL_TEST_TIMEOUT_MS);
            return (int) Math.max(1, (System.nanoTime() - start) / 1_000_000);
        } catch (Exception e) {
            return 0;
        }
    }
}
