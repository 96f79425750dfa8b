package app.rules;

import b7.j_2;

/**
 * Result holding a message. Two results are equal when their messages are, and hashCode uses the
 * message's hash to match.
 */
public final class Failed extends SyncResult {
    public final String message;

    public Failed(String message) {
        super();
        j_2.e(message, "message");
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
        return j_2.a(this.message, ((Failed) obj).message);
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
