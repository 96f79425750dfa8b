/*
 * Two stateless static helpers: one concatenates a string and a number, the other takes one step
 * of a running hash.
 */
package app.bridge;

/**
 * Small helpers the shrinker outlined from several app classes.
 */
public final class BridgeUtils {
    private BridgeUtils() {
    }

    /** prefix followed by the number, e.g. concatNumber(7, "index ") gives "index 7". */
    public static String concatNumber(int number, String prefix) {
        return prefix + number;
    }

    /** One step of a 31-multiplier hash over a long: (hash + Long.hashCode(value)) * multiplier. */
    public static int mixLongHash(int hash, int multiplier, long value) {
        // Long.hashCode folds both halves of the long, so value 2^32 hashes to 1 and
        // mixLongHash(0, 31, 2^32) gives 31.
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
