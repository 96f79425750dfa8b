// Stand-in for Compose runtime-saveable's SaveableStateRegistry under its shrunk name.
package z1

typealias k_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
