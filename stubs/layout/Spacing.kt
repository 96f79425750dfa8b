// Stand-in for Compose foundation's Arrangement.spacedBy(dp) under a readable name, built with the space in dp.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

class Spacing(private val space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp) {
    override fun equals(other: Any?): Boolean = other is Spacing && other.space == space
    override fun hashCode(): Int = space.hashCode()
}
