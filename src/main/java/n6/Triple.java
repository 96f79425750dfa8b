/*
 * Holds three values of any type, each possibly null, compared and hashed over all three and
 * printed as "(first, second, third)".
 */
package n6;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Triple)) {
            return false;
        }
        final Triple triple = (Triple) o;
        // All three parts must match; areEqual treats two nulls as equal.
        return Intrinsics.areEqual(this.first, triple.first) && Intrinsics.areEqual(this.second, triple.second) && Intrinsics.areEqual(this.third, triple.third);
    }

    @Override
    public final int hashCode() {
        final Object obj = this.first;
        // Null parts hash as 0; for Integers 1, 2, 3 the result is ((1*31) + 2)*31 + 3 = 1026.
        int hashCode = (((obj == null ? 0 : obj.hashCode()) * 31) + ((this.second == null ? 0 : this.second.hashCode()))) * 31;
        final Object obj2 = this.third;
        return hashCode + ((obj2 != null ? obj2.hashCode() : 0));
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }
}
