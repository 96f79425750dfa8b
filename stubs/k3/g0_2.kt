// Stand-in for Compose UI text's TextStyle under its shrunk name: holds the real TextStyle.
package k3

import androidx.compose.ui.text.TextStyle

class g0_2(@JvmField val real: TextStyle)
