// Stand-in for Compose foundation's LazyItemScope under a readable name: a LazyItemScope handing on to the real one
// (y1.a_2 wraps the scope Compose passes to item content).
package lazy

import androidx.compose.foundation.lazy.LazyItemScope

class ItemScope(@JvmField val real: LazyItemScope) : LazyItemScope by real
