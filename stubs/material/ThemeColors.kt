// Stand-in for material3's ColorScheme under a readable name: the colours the callers read, as packed Color values.
package material

import androidx.compose.material3.ColorScheme

class ThemeColors(@JvmField val real: ColorScheme) {
    @JvmField val onSurface: Long = real.onSurface.value.toLong()
    @JvmField val onSurfaceVariant: Long = real.onSurfaceVariant.value.toLong()
    @JvmField val secondaryContainer: Long = real.secondaryContainer.value.toLong()
}
