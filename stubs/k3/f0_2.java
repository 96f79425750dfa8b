// Stand-in for Compose UI text's TextRange under its shrunk name (packed ranges: start in the high 32 bits, end in the
// low): a(first, second) = equals of two packed ranges, e = min, d = max.
package k3;

public final class f0_2 {
    public static boolean a(long first, long second) {
        return first == second;
    }

    public static int e(long range) {
        return Math.min((int) (range >> 32), (int) range);
    }

    public static int d(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }
}
