/*
 * Computes a value on first request and caches it with no locking or volatile fields, so only a
 * single thread should call it while the value is unset.
 */
package n6;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;

public final class UnsafeLazy implements Lazy, Serializable {
    public Function0 initializer;
    public Object value;

    public UnsafeLazy(Function0 initializer) {
        // initializer is not null-checked here; a null one fails at the checkNotNull in getValue
        // on the first call.
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final Object getValue() {
        if (this.value == UNINITIALIZED_VALUE.INSTANCE) {
            Function0 initializer = this.initializer;
            Intrinsics.checkNotNull(initializer);
            // If invoke throws, value stays unset and the next call runs the initializer again; on
            // success the initializer is dropped.
            this.value = initializer.invoke();
            this.initializer = null;
        }
        return this.value;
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
