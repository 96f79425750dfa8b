/*
 * Holds a result that is either a plain success value or a Failure wrapping an exception; toString
 * tells the two apart and exceptionOrNull pulls the exception out of a raw value.
 */
package n6;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class Outcome implements Serializable {
    public final Object value;

    public Outcome(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Outcome) && Intrinsics.areEqual(this.value, ((Outcome) obj).value);
    }

    @Override
    public final int hashCode() {
        final Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        final Object obj = this.value;
        // Example: a Failure wrapping e prints as "Failure(e)", while 5 prints as "Success(5)" and
        // null as "Success(null)".
        if (obj instanceof Failure) {
            return obj.toString();
        }
        StringBuilder sb = new StringBuilder("Success(");
        sb.append(obj);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Takes the raw value, not an Outcome; an Outcome instance or any other non-Failure value
     * yields null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }
}
