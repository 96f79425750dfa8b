/*
 * Static helpers for building a hash field by field, using the same (running value + field hash) *
 * multiplier step for long, int and boolean.
 */
package app.bridge;

/**
 * Hash and string helpers that the shrinker outlined from the data classes' hashCode and from
 * messages: each hash step adds a field's hash to the running value and multiplies.
 */
public final class Outlines {
    private Outlines() {
    }

    public static int hashLong(int acc, int multiplier, long value) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    /**
     * hashInt takes the value first, unlike its siblings.
     */
    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    /**
     * Boolean.hashCode gives 1231 for true, so hashBoolean(1, 31, true) = 1232 * 31 = 38192.
     */
    public static int hashBoolean(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static StringBuilder concat(int value, String text) {
        return new StringBuilder(text).append(value);
    }
}
