/*
 * Picks profile-specific checks; buildCompatibilityReport switches on ordinal, so keep this order.
 */
package app.task;

public enum ForeignAppProfile {
    GENERIC,
    TIKTOK,
    GOOGLE
}
