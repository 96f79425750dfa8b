/*
 * Static wrappers around platform calls: creating and sizing a RenderNode for the edge-effect
 * overscroll, sending DnsResolver queries with a fixed flags value of 1, and marking a VPN builder
 * unmetered. These platform methods exist only from API 29, so callers must check the version
 * first.
 */
package app.tunnel2;

import android.graphics.RenderNode;
import android.net.DnsResolver;
import android.net.Network;
import android.net.VpnService;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public abstract class ApiHelpers {
    public static RenderNode createOverscrollNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setNodePosition(RenderNode node, int right, int bottom) {
        // Left and top are fixed at 0, so right 300 and bottom 200 give a node covering 0,0 to
        // 300,200.
        node.setPosition(0, 0, right, bottom);
    }

    public static void queryDns(DnsResolver receiver, Network network, String domain, Executor executor, CancellationSignal cancellationSignal, DnsResolver.Callback callback) {
        receiver.query(network, domain, 1, executor, cancellationSignal, callback);
    }

    public static void rawQueryDns(DnsResolver receiver, Network network, byte[] data, Executor executor, CancellationSignal cancellationSignal, DnsResolver.Callback callback) {
        receiver.rawQuery(network, data, 1, executor, cancellationSignal, callback);
    }

    public static void setUnmetered(VpnService.Builder builder) {
        builder.setMetered(false);
    }
}
