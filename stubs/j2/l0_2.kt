// Stand-in for Compose ui-graphics' statics under their shrunk name: t = Rect.toAndroidRect, u = IntRect.toAndroidRect,
// a_3 = RectangleShape (as the shape type a0.n_2).
package j2

import android.graphics.Rect
import androidx.compose.ui.graphics.toAndroidRect

object l0_2 {
    @JvmField val a_3: a0.n_2 = a0.n_2()

    @JvmStatic fun t(rect: i2.d_2): Rect = Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())

    @JvmStatic fun u(rect: w3.j_2): Rect = rect.toAndroidRect()
}
