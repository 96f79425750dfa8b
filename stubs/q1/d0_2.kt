// Stand-in for Compose runtime's DisposableEffectScope under its shrunk name (the receiver handed to an effect block).
package q1

import androidx.compose.runtime.DisposableEffectScope

class d0_2(@JvmField val real: DisposableEffectScope)
