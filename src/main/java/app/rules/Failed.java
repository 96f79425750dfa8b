/*
 * Failure result of a sync that carries a non-null message. Equality, hash and text all come from
 * that message, so two Failed values with the same message are equal.
 */
package app.rules;

import kotlin.jvm.internal.Intrinsics;

public final class Failed extends SyncResult {
    public final String message;

    public Failed(String message) {
        super();
        // A null message throws here, so hashCode cannot fail on it later.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failed)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((Failed) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(message=" + this.message + ")";
    }
}
