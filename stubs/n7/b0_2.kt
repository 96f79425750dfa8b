// Stand-in for kotlinx.coroutines' MutableStateFlow under its shrunk name: i = compareAndSet; of(value) = MutableStateFlow(value).
package n7

import kotlinx.coroutines.flow.MutableStateFlow

interface b0_2<T> : MutableStateFlow<T> {
    fun i(expect: T, update: T): Boolean = compareAndSet(expect, update)

    companion object {
        @JvmStatic fun <T> of(value: T): b0_2<T> = object : b0_2<T>, MutableStateFlow<T> by MutableStateFlow(value) {}
    }
}
