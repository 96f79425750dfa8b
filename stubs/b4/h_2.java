// Stand-in for androidx.concurrent's AbstractResolvableFuture under its shrunk name (a type only).
package b4;

public abstract class h_2<V> {
}
