// Stand-in for Compose UI's Alignment.Vertical under a readable name: an Alignment.Vertical handing on to the real one.
package ui

import androidx.compose.ui.Alignment

class VerticalAlignment(@JvmField val real: Alignment.Vertical) : Alignment.Vertical by real
