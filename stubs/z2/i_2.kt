// Stand-in for Compose UI's ContentScale.Companion under its shrunk name: a = Crop.
package z2

import androidx.compose.ui.layout.ContentScale

object i_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
}
