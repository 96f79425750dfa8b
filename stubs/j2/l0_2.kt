// Stand-in for Compose UI graphics' statics under their shrunk name: a_3 = RectangleShape, u = IntRect.toAndroidRect.
package j2

import androidx.compose.ui.graphics.toAndroidRect

object l0_2 {
    @JvmField val a_3: a0.n_2 = a0.n_2()

    @JvmStatic fun u(rect: w3.j_2): android.graphics.Rect = rect.toAndroidRect()
}
