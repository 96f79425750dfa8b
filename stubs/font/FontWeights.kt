// Stand-in for Compose ui-text's FontWeight constants under a readable name: titleWeight = SemiBold.
package font

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val titleWeight = FontWeight.SemiBold
}
