/*
 * Two immutable Set.of sets for lookups by tag and by type. The caller lower-cases the value
 * first, and contains(null) on these sets throws NullPointerException.
 */
package app.feed;

import java.util.Set;

/**
 * Lower-case outbound tags and types of a subscription config that the node list treats apart.
 */
public final class OutboundConstants {
    /** Tags of the config's own utility outbounds and of the selector the app drives; never nodes. */
    public static final Set<String> reservedTags = Set.of("direct", "block", "dns", "dns-out", "sollavel-active");

    /** Group types, listed as nodes only when the config has no proxy outbound. */
    public static final Set<String> secondaryTypes = Set.of("selector", "urltest");

    private OutboundConstants() {
    }
}
