// Stand-in for androidx.concurrent's AbstractResolvableFuture.Listener under its shrunk name (a type only).
package b4;

public final class d_2 {
}
