// Stand-in for Compose UI graphics' BitmapPainter under its shrunk name, built as (image, packed size); g = the filter
// quality's int value. painter() is the real BitmapPainter.
package o2

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class a_2(@JvmField val image: ImageBitmap, @JvmField val size: Long) {
    @JvmField var g: Int = 1

    fun painter(): BitmapPainter = BitmapPainter(
        image, IntOffset.Zero, IntSize((size shr 32).toInt(), size.toInt()),
        if (g == 0) FilterQuality.None else if (g == 1) FilterQuality.Low else if (g == 2) FilterQuality.Medium else FilterQuality.High,
    )
}
