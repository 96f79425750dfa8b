// Stand-in for Compose ui's AndroidComposeView under its shrunk name (compile only: the focus kinds of FocusKeyFunction,
// which nothing creates): a1 = endApplyChangesListeners, t = the focused bounds, getFocusOwner; e(view, direction,
// rect) = onRequestFocusForOwner (focus the view itself, in the direction given, FOCUS_DOWN without one).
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
        /** FocusDirection's values (Next 1, Previous 2, Left 3, Right 4, Up 5, Down 6) as View focus directions. */
        private fun androidDirection(direction: Int): Int = when (direction) {
            1 -> View.FOCUS_FORWARD
            2 -> View.FOCUS_BACKWARD
            3 -> View.FOCUS_LEFT
            4 -> View.FOCUS_RIGHT
            5 -> View.FOCUS_UP
            else -> View.FOCUS_DOWN
        }

        @JvmStatic fun e(view: x_2, direction: h2.b_2?, rect: i2.d_2?): Boolean {
            if (view.isFocused || view.hasFocus()) return true
            val previous = rect?.let { Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
            return view.requestFocus(direction?.let { androidDirection(it.a) } ?: View.FOCUS_DOWN, previous)
        }
    }
}
