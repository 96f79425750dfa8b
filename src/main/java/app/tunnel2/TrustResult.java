/*
 * Pairs resolved addresses with the RouteMode chosen for them, the DNS provider they came from and
 * an allowDemote flag, compared as a value over all four.
 */
package app.tunnel2;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class TrustResult {
    public final List<String> ips;
    public final RouteMode trust;
    public final DnsProvider source;
    public final boolean allowDemote;

    /**
     * Only ips is null-checked; a null routeMode makes hashCode throw, while dnsProvider may be
     * null.
     */
    public TrustResult(final List<String> ips, final RouteMode routeMode, final DnsProvider dnsProvider,  final boolean allowDemote) {
        Intrinsics.checkNotNullParameter(ips, "ips");
        this.ips = ips;
        this.trust = routeMode;
        this.source = dnsProvider;
        this.allowDemote = allowDemote;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrustResult)) {
            return false;
        }
        final TrustResult other = (TrustResult) o;
        // trust and source are compared with ==, as enum constants.
        return Intrinsics.areEqual(this.ips, other.ips) && this.trust == other.trust && this.source == other.source
                && this.allowDemote == other.allowDemote;
    }

    @Override
    public final int hashCode() {
        // Example: empty ips (hash 1), null source and allowDemote false give ((31 + trust
        // hash)*31 + 0)*31 + 1237.
        int hashCode = this.ips.hashCode() * 31;
        int hashCode2 = (this.trust.hashCode() + hashCode) * 31;
        final DnsProvider source = this.source;
        int hashCode3 = (hashCode2 + (source == null ? 0 : source.hashCode())) * 31;
        return Boolean.hashCode(this.allowDemote) + hashCode3;
    }

    @Override
    public final String toString() {
        return "TrustResult(ips=" + this.ips + ", trust=" + this.trust + ", source=" + this.source
                + ", allowDemote=" + this.allowDemote + ")";
    }
}
