// Stand-in for Compose foundation's BringIntoViewParent traverse key under its shrunk name: Z.
package d1;

public final class g_2 {
    public static final Object Z = new Object();
}
