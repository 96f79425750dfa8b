// Stand-in for Compose UI text's TextRange under its shrunk name: a(first, second) = equals of two packed ranges.
package k3;

public final class f0_2 {
    public static boolean a(long first, long second) {
        return first == second;
    }
}
