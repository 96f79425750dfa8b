// Stand-in for Compose ui's view-interop focus helpers under their shrunk name (compile only: internal to Compose):
// c = the hosted view, b = the focused rect, a = containsDescendant.
package z3

import android.graphics.Rect
import android.view.View

/**
 * Every method here always throws, unlike Compose, which returns a result.
 */
object i_2 {
    @JvmStatic fun c(node: l_2): View = throw UnsupportedOperationException("Compose internal")

    @JvmStatic fun b(owner: h2.g_2, ownerView: View, hosted: View): Rect = throw UnsupportedOperationException("Compose internal")

    @JvmStatic fun a(parent: View, child: View): Boolean = throw UnsupportedOperationException("Compose internal")
}
