// Stand-in for kotlinx.coroutines' MutableStateFlow under this name; updateState(null, v) sets v,
// updateState(expect, v) is compareAndSet.
package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

interface ObservableState : MutableStateFlow<Any?> {
    fun updateState(expect: Any?, update: Any?): Boolean =
        if (expect == null) { value = update; true } else compareAndSet(expect, update)
}
