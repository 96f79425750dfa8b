/*
 * Value type pairing an ip string with a hostname string, with equality, hashing and text built
 * from both fields.
 */
package app.tunnel2;

import kotlin.jvm.internal.Intrinsics;

public final class DohEndpoint {
    public final String hostname;

    public final String ip;

    /**
     * The constructor takes ip first and hostname second, the reverse of the field declaration
     * order.
     */
    public DohEndpoint(String ip, String hostname) {
        this.ip = ip;
        this.hostname = hostname;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DohEndpoint)) {
            return false;
        }

        DohEndpoint other_ = (DohEndpoint) other;

        if (!Intrinsics.areEqual(this.ip, other_.ip)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.hostname, other_.hostname)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing needs both fields non-null, while equals accepts nulls. For ip "a" and hostname
        // "b" the hash is 97 * 31 + 98 = 3105.
        int ipHash = this.ip.hashCode();

        int hostnameHash = this.hostname.hashCode();

        int hash_ = (ipHash * 31) + hostnameHash;

        return hash_;
    }

    @Override
    public final String toString() {
        return "DohEndpoint(ip=" + this.ip + ", hostname=" + this.hostname + ")";
    }
}
