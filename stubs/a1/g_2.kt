// Stand-in for Compose foundation's Arrangement.spacedBy(dp) under its shrunk name, built with the space in dp.
package a1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

class g_2(private val space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp) {
    override fun equals(other: Any?): Boolean = other is g_2 && other.space == space
    override fun hashCode(): Int = space.hashCode()
}
