// Stand-in for Compose foundation's LazySaveableStateHolder (internal in the library) under its shrunk name:
// a registry that hands on to the parent registry it wraps (restored values given as a map).
package c1

import androidx.compose.runtime.saveable.SaveableStateRegistry

/**
 * With a parent, restored is ignored and every call goes to the parent; Compose's holder keeps its
 * own registry over the restored values and asks the parent only canBeSaved.
 */
class i0_2(parent: SaveableStateRegistry?, restored: Map<String, List<Any?>>? = null) :
    SaveableStateRegistry by (parent ?: SaveableStateRegistry(restored) { true })
