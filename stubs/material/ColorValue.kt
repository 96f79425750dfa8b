// Stand-in for material3's ColorScheme under a readable name (the settings screens): secondaryText = onSurfaceVariant,
// as a packed Color value.
package material

import androidx.compose.material3.ColorScheme

class ColorValue(@JvmField val real: ColorScheme) {
    @JvmField val secondaryText: Long = real.onSurfaceVariant.value.toLong()
}
