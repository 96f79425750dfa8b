package app.task;

import core.ForeignAppStatus;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
    // Installed apps sort before apps that are not installed
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be ForeignAppStatus instances. Anything else throws
        // ClassCastException.
        return y.c_2.n(((ForeignAppStatus)obj2).installed, ((ForeignAppStatus)obj).installed);
    }
}
