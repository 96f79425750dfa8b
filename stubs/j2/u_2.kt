// Stand-in for Compose UI graphics' Color helpers under their shrunk name: b = copy(alpha), d = alpha (packed colours).
package j2

import androidx.compose.ui.graphics.Color

object u_2 {
    @JvmStatic fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic fun d(color: Long): Float = Color(color.toULong()).alpha
}
