/*
 * Computes a value once under a lock and caches it: a volatile read serves calls after
 * initialization without locking, and only the first caller inside the lock runs the initializer.
 */
package n6;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;

public final class SynchronizedLazy implements Lazy, Serializable {
    public Function0 initializer;
    public volatile Object value;
    /**
     * Set to this instance, so outside code synchronizing on the object also blocks
     * initialization.
     */
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        Object obj;
        Object obj2 = this.value;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (obj2 != uninitialized) {
            return obj2;
        }
        synchronized (this.lock) {
            // Re-read under the lock because another thread may have stored the value while this
            // one waited.
            obj = this.value;
            if (obj == uninitialized) {
                Function0 function0 = this.initializer;
                Intrinsics.checkNotNull(function0);
                // If the initializer throws, value stays unset and initializer is kept, so the
                // next call retries.
                obj = function0.invoke();
                this.value = obj;
                this.initializer = null;
            }
        }
        return obj;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        if (this.value != UNINITIALIZED_VALUE.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
