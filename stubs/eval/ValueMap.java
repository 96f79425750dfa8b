// Stand-in for androidx.concurrent's ResolvableFuture (the completer's cancellation future) under a readable name.
package eval;

public final class ValueMap {
    public final androidx.concurrent.futures.ResolvableFuture<Object> future = androidx.concurrent.futures.ResolvableFuture.create();
}
