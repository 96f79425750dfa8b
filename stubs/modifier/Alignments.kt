// Stand-in for Compose UI's Alignment.Companion under a readable name (WireUtil): centerVertically.
package modifier

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
}
