// Stand-in for kotlinx.coroutines' MutableStateFlow(value) factory under this name.
package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

object StateFlows {
    @JvmStatic fun create(value: Any?): ObservableState =
        object : ObservableState, MutableStateFlow<Any?> by MutableStateFlow(value) {}
}
