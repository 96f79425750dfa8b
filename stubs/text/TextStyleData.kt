// Stand-in for Compose ui-text's TextStyle under a readable name: holds the real style (material.Text.render reads it).
package text

import androidx.compose.ui.text.TextStyle

class TextStyleData(@JvmField val real: TextStyle)
