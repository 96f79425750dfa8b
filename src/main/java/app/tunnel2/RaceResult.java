/*
 * Records the addresses a DNS race produced, the provider that supplied them and a tencentOK flag,
 * compared as a value over all three fields.
 */
package app.tunnel2;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * DNS race outcome. source may be null, and hashCode maps a null source to 0.
 */
public final class RaceResult {
    /**
     * Not null-checked: equals copes with null ips through areEqual, but hashCode would throw on
     * it.
     */
    public final List<String> ips;
    public final DnsProvider source;
    public final boolean tencentOK;

    public RaceResult(List<String> ips, DnsProvider source, boolean tencentOK) {
        this.ips = ips;
        this.source = source;
        this.tencentOK = tencentOK;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RaceResult)) {
            return false;
        }
        final RaceResult other = (RaceResult) o;
        // source is compared with ==, which matches value equality for enum constants.
        return Intrinsics.areEqual(this.ips, other.ips) && this.source == other.source
                && this.tencentOK == other.tencentOK;
    }

    @Override
    public final int hashCode() {
        // Example: empty ips (hash 1), null source and tencentOK true give (1*31 + 0)*31 + 1231 =
        // 2192.
        int hashCode = this.ips.hashCode() * 31;
        final DnsProvider source = this.source;
        int hashCode2 = (hashCode + (source == null ? 0 : source.hashCode())) * 31;
        return Boolean.hashCode(this.tencentOK) + hashCode2;
    }

    @Override
    public final String toString() {
        return "RaceResult(ips=" + this.ips + ", source=" + this.source + ", tencentOK=" + this.tencentOK + ")";
    }
}
