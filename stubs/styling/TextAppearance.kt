// Stand-in for Compose UI text's TextStyle under a readable name: holds the real TextStyle.
package styling

import androidx.compose.ui.text.TextStyle

class TextAppearance(@JvmField val real: TextStyle)
