// Stand-in for a kotlinx.coroutines completion handler under its shrunk name: l(cause) = invoke.
package k7;

public interface x0_2 {
    void l(Throwable cause);
}
