// Stand-in for kotlinx.coroutines' ReadonlyStateFlow (asStateFlow) under this name.
package app.flow

import kotlinx.coroutines.flow.StateFlow

class ReadOnlyState(flow: StateFlow<Any?>) : StateFlow<Any?> by flow
