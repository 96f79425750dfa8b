// Stand-in for Compose UI's Alignment.Horizontal under a readable name: an Alignment.Horizontal handing on to the real one.
package ui

import androidx.compose.ui.Alignment

class HorizontalAlignment(@JvmField val real: Alignment.Horizontal) : Alignment.Horizontal by real
