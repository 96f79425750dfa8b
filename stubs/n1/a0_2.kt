// Stand-in for material3's ColorScheme under its shrunk name (fields named in declaration order): i = onSecondaryContainer,
// p = surface, q = onSurface, s = onSurfaceVariant, H = surfaceContainerLow, as packed Color values.
package n1

import androidx.compose.material3.ColorScheme

class a0_2(@JvmField val real: ColorScheme) {
    @JvmField val i: Long = real.onSecondaryContainer.value.toLong()
    @JvmField val p: Long = real.surface.value.toLong()
    @JvmField val q: Long = real.onSurface.value.toLong()
    @JvmField val s: Long = real.onSurfaceVariant.value.toLong()
    @JvmField val H: Long = real.surfaceContainerLow.value.toLong()
}
