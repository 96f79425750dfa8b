// Stand-in for Compose foundation's TextPreparedSelectionState under its shrunk name: a = cachedX.
package k1;

public final class p0_2 {
    public Object a;
}
