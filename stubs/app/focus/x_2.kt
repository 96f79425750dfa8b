// Stand-in for Compose ui's AndroidComposeView under its shrunk name (compile only: the focus kinds of FocusKeyFunction,
// which nothing creates): a1 = endApplyChangesListeners, t = the focused bounds, getFocusOwner.
package app.focus

import android.content.Context
import android.view.ViewGroup

abstract class x_2(context: Context) : ViewGroup(context) {
    @JvmField val a1 = s1.d_2()

    abstract fun t(): i2.d_2?

    abstract fun getFocusOwner(): h2.g_2
}
