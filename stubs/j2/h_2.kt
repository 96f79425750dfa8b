// Stand-in for Compose UI graphics' AndroidImageBitmap under its shrunk name: the bitmap as an ImageBitmap.
package j2

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

class h_2(@JvmField val bitmap: Bitmap) : ImageBitmap by bitmap.asImageBitmap() {
    override fun equals(other: Any?): Boolean = other is h_2 && other.bitmap === bitmap
    override fun hashCode(): Int = System.identityHashCode(bitmap)
}
