/*
 * Computes a value on first request and keeps it without locks: racing threads may each run the
 * initializer, but a compare-and-set stores only the first result and every caller returns that
 * one. Once stored, the initializer is dropped.
 */
package n6;

import kotlin.jvm.functions.Function0;
import java.io.Serializable;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicLazy implements Lazy, Serializable {
    /**
     * Bound by name to the volatile field L; renaming that field makes class initialization fail.
     */
    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "L");
    public volatile Function0 initializer;
    public volatile Object L;

    public AtomicLazy(Function0 initializer) {
        this.initializer = initializer;
        this.L = UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final Object getValue() {
        Object obj = this.L;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (obj == uninitialized) {
            Function0 function0 = this.initializer;
            // Apart from a null passed to the constructor, initializer becomes null only after L
            // is set, so L is re-read rather than recomputed.
            if (function0 != null) {
                // Runs outside any lock, so concurrent first callers can each invoke it.
                obj = function0.invoke();
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = updater;
                while (true) {
                    if (atomicReferenceFieldUpdater.compareAndSet(this, uninitialized, obj)) {
                        this.initializer = null;
                        break;
                    } else if (atomicReferenceFieldUpdater.get(this) != uninitialized) {
                        return this.L;
                    }
                }
            } else {
                return this.L;
            }
        }
        return obj;
    }

    @Override
    public final boolean isInitialized() {
        return this.L != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        // getValue is called only once L is set, so printing never triggers initialization.
        if (this.L != UNINITIALIZED_VALUE.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
