// Stand-in for kotlinx.coroutines' MutableStateFlow (StateFlowImpl) under its shrunk name: i = compareAndSet,
// k = updateState(expected, value) (a null expected sets the value), h = subscriptionCount; of(value) =
// MutableStateFlow(value). (n7.StateFlowImpl is its form without a type argument.)
package n7

import kotlinx.coroutines.flow.MutableStateFlow

interface b0_2<T> : MutableStateFlow<T> {
    fun i(expect: T, update: T): Boolean = compareAndSet(expect, update)

    @Suppress("UNCHECKED_CAST")
    fun k(expected: Any?, value: Any?): Boolean {
        if (expected == null) {
            this.value = value as T
            return true
        }
        return compareAndSet(expected as T, value as T)
    }

    fun h(): Any? = subscriptionCount

    companion object {
        @JvmStatic fun <T> of(value: T): b0_2<T> = object : b0_2<T>, MutableStateFlow<T> by MutableStateFlow(value) {}
    }
}
