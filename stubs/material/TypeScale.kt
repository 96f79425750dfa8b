// Stand-in for material3's Typography under a readable name: bodyMedium, bodySmall.
package material

import androidx.compose.material3.Typography
import styling.TextAppearance

class TypeScale(@JvmField val real: Typography) {
    @JvmField val bodyMedium = TextAppearance(real.bodyMedium)
    @JvmField val bodySmall = TextAppearance(real.bodySmall)
}
