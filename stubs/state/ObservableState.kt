// Stand-in for Compose runtime's MutableState under this name.
package state

typealias ObservableState = androidx.compose.runtime.MutableState<Any?>
