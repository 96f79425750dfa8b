/*
 * compare hands both arguments, unchanged and in order, to the wrapped comparator whatever kind
 * holds, so sorting with it gives exactly the wrapped order.
 */
package app.focus;

import java.util.Comparator;

/**
 * Merged comparator class. Kind 2 (the one ForeignApps sorts with) passes each comparison on to the
 * comparator it wraps.
 */
public final class DelegatingComparator implements Comparator {
    public final int kind;
    public final Comparator comparator;

    public DelegatingComparator(int kind, Comparator comparator) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        return this.comparator.compare(a, b);
    }
}
