// Stand-in for Compose ui's FocusInteropUtils under its shrunk name (compile only: its functions are internal to Compose):
// I = toAndroidFocusDirection, D = requestInteropFocus.
package h2

import android.graphics.Rect
import android.view.View

object d_2 {
    @JvmStatic fun I(direction: Int): Int? = throw UnsupportedOperationException("Compose internal")

    @JvmStatic fun D(view: View, direction: Int?, rect: Rect?): Boolean = throw UnsupportedOperationException("Compose internal")
}
