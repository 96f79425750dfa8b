/*
 * Bundles subscription content with the hosts that resolved and those that did not, compared and
 * hashed over all three fields.
 */
package app.tunnel2;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;

public final class PreparedSubscription {
    public final String content;

    /**
     * Typed Object, yet the constructor only ever stores the Map it receives here, so readers must
     * cast it back to use it as a map.
     */
    public final Object resolvedHosts;

    public final List<String> unresolvedHosts;

    /**
     * Only content is null-checked; resolvedHosts and unresolvedHosts must be non-null too, since
     * equals and hashCode call methods on them.
     */
    public PreparedSubscription(String content, Map<String, String> resolvedHosts, List<String> unresolvedHosts) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.resolvedHosts = resolvedHosts;
        this.unresolvedHosts = unresolvedHosts;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PreparedSubscription)) {
            return false;
        }
        final PreparedSubscription other = (PreparedSubscription) o;
        return Intrinsics.areEqual(this.content, other.content) && this.resolvedHosts.equals(other.resolvedHosts)
                && this.unresolvedHosts.equals(other.unresolvedHosts);
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes in field order, (content * 31 + resolvedHosts) * 31 +
        // unresolvedHosts, in wrapping int arithmetic.
        int hashCode = this.content.hashCode() * 31;
        int hashCode2 = (this.resolvedHosts.hashCode() + hashCode) * 31;
        return this.unresolvedHosts.hashCode() + hashCode2;
    }

    @Override
    public final String toString() {
        return "PreparedSubscription(content=" + this.content + ", resolvedHosts=" + this.resolvedHosts
                + ", unresolvedHosts=" + this.unresolvedHosts + ")";
    }
}
