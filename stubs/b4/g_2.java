// Stand-in for androidx.concurrent's AbstractResolvableFuture.Waiter under its shrunk name (a type only).
package b4;

public final class g_2 {
}
