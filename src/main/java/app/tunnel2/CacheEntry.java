/*
 * Holds one cached lookup result: an address list, a RouteMode, a long refreshAtMs and the
 * DnsProvider it came from, which may be null. Instances are never changed after construction.
 * copy builds a new entry with a different refresh time. equals, hashCode and toString cover all
 * four fields.
 */
package app.tunnel2;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.Outlines;

import java.util.List;

public final class CacheEntry {

    public final long refreshAtMs;

    public final DnsProvider source;

    public final List<String> ips;

    public final RouteMode trust;

    /**
     * trust is checked for null here but ips is not, so a null ips list passes construction and
     * only fails later, when hashCode calls ips.hashCode().
     */
    public CacheEntry(List<String> ips, RouteMode trust, long refreshAtMs, DnsProvider dnsProvider) {
        Intrinsics.checkNotNullParameter(trust, "trust");
        this.ips = ips;
        this.trust = trust;
        this.refreshAtMs = refreshAtMs;
        this.source = dnsProvider;
    }

    // Bit 8 of mask keeps the entry's current source instead of the given one.
    public static CacheEntry copy(CacheEntry entry, long refreshAtMs, DnsProvider source, int mask) {
        // The new entry shares the same ips list object and trust value and always takes the given
        // refreshAtMs; only source depends on mask. For example, mask 8 with a new provider keeps
        // entry.source, while mask 0 takes the given provider even when it is null.
        List ips = entry.ips;
        RouteMode trust = entry.trust;
        DnsProvider newSource = (mask & 8) != 0 ? entry.source : source;
        Intrinsics.checkNotNullParameter(trust, "trust");
        return new CacheEntry(ips, trust, refreshAtMs, newSource);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CacheEntry)) return false;
        CacheEntry cacheEntry = (CacheEntry) other;
        if (!Intrinsics.areEqual(this.ips, cacheEntry.ips)) return false;
        if (this.trust != cacheEntry.trust) return false;
        if (this.refreshAtMs != cacheEntry.refreshAtMs) return false;
        // source is compared by reference, and two null sources count as equal.
        return this.source == cacheEntry.source;
    }

    @Override
    public final int hashCode() {
        int returnVal =
                Outlines.hashLong(
                        (this.trust.hashCode() + (this.ips.hashCode() * 31)) * 31, 31, this.refreshAtMs);
        DnsProvider dnsProvider = this.source;
        // A null source adds 0 to the hash instead of throwing.
        return returnVal + (dnsProvider == null ? 0 : dnsProvider.hashCode());
    }

    public final String toString() {
        return "CacheEntry(ips=" + this.ips + ", trust=" + this.trust + ", refreshAtMs=" + this.refreshAtMs + ", source=" + this.source + ")";
    }
}
