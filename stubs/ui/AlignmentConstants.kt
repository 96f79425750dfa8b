// Stand-in for Compose UI's Alignment.Companion under a readable name (the settings screens): CenterHorizontally,
// CenterVertically.
package ui

import androidx.compose.ui.Alignment

object AlignmentConstants {
    @JvmField val CenterHorizontally = HorizontalAlignment(Alignment.CenterHorizontally)
    @JvmField val CenterVertically = VerticalAlignment(Alignment.CenterVertically)
}
