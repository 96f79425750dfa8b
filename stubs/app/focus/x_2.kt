// Stand-in for Compose ui's AndroidComposeView under its shrunk name (compile only: the focus kinds of FocusKeyFunction,
// which nothing creates): a1 = endApplyChangesListeners, t = the focused bounds, getFocusOwner; static e =
// onRequestFocusForOwner (BiFunctionAdapter 0).
package app.focus

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

abstract class x_2(context: Context) : ViewGroup(context) {
    @JvmField val a1 = s1.d_2()

    abstract fun t(): i2.d_2?

    abstract fun getFocusOwner(): h2.g_2

    companion object {
        /** onRequestFocusForOwner(direction, rect): true when focused already, else the view's requestFocus. */
        @JvmStatic fun e(view: x_2, direction: h2.b_2?, rect: i2.d_2?): Boolean {
            if (view.isFocused || view.hasFocus()) return true
            val androidDirection = when (direction?.a) {
                1 -> View.FOCUS_FORWARD
                2 -> View.FOCUS_BACKWARD
                3 -> View.FOCUS_LEFT
                4 -> View.FOCUS_RIGHT
                5 -> View.FOCUS_UP
                else -> View.FOCUS_DOWN
            }
            return view.requestFocus(androidDirection, rect?.let { Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) })
        }
    }
}
