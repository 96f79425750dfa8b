// Stand-in for material3's Typography under a readable name (WireUtil): titleStyle = titleMedium.
package material

import androidx.compose.material3.Typography
import text.TextStyleData

class TextStyle(@JvmField val real: Typography) {
    @JvmField val titleStyle = TextStyleData(real.titleMedium)
}
