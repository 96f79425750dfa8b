// Stand-in for Compose foundation's Arrangement under a readable name (the settings screens, WireUtil): top = Top,
// spaceBetween = SpaceBetween, f = SpaceEvenly (the shrunk field name, in Arrangement's declaration order).
package layout

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField val top = foundation.VerticalArrangement(Arrangement.Top)
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
}
