// Stand-in for material3's Typography under a readable name: bodyMedium, bodySmall; for the settings screens rowLabelStyle
// = bodyLarge, accentStyle = titleMedium, headingStyle = titleLarge, bodyStyle = bodyMedium, subheadingStyle = titleSmall.
package material

import androidx.compose.material3.Typography
import styling.TextAppearance
import text.TextStyleData

class TypeScale(@JvmField val real: Typography) {
    @JvmField val bodyMedium = TextAppearance(real.bodyMedium)
    @JvmField val bodySmall = TextAppearance(real.bodySmall)
    @JvmField val rowLabelStyle = TextStyleData(real.bodyLarge)
    @JvmField val accentStyle = TextStyleData(real.titleMedium)
    @JvmField val headingStyle = TextStyleData(real.titleLarge)
    @JvmField val bodyStyle = TextStyleData(real.bodyMedium)
    @JvmField val subheadingStyle = TextStyleData(real.titleSmall)
}
