// Stand-in for Compose ui-graphics' RectHelper under its shrunk name: t = toAndroidRect.
package j2

import android.graphics.Rect

object l0_2 {
    @JvmStatic fun t(rect: i2.d_2): Rect = Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
}
