// Stand-in for Compose runtime-saveable's LocalSaveableStateRegistry under its shrunk name: a.
package z1

import androidx.compose.runtime.saveable.LocalSaveableStateRegistry

object m_2 {
    @JvmField val a = LocalSaveableStateRegistry
}
