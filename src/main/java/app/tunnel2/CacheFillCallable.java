/*
 * Resolves one host as a Callable and writes the address list into a shared ConcurrentHashMap
 * under a key the caller chooses, replacing whatever that key held.
 */
package app.tunnel2;

import kotlin.Unit;
import android.net.Network;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheFillCallable implements Callable {
    public final ConcurrentHashMap cache;

    public final String key;
    public final String host;
    public final Network network;

    public CacheFillCallable(ConcurrentHashMap concurrentHashMap, String key, String host, Network network) {
        this.cache = concurrentHashMap;
        this.key = key;
        this.host = host;
        this.network = network;
    }

    @Override
    public final Object call() throws InterruptedException {
        List list = NetworkHelper.defaultServers;
        Network network = this.network;
        // The third argument is true exactly when no Network was given. ConcurrentHashMap rejects
        // null values, so a null result would make put throw NullPointerException.
        List listLookupWithRefresh = NetworkHelper.lookupWithRefresh(this.host, network, network == null);
        this.cache.put(this.key, listLookupWithRefresh);
        return Unit.INSTANCE;
    }
}
