// Stand-in for merged statics under their shrunk name: c(title, content, composer, changed) = AppUtils.SectionItem
// (the app's titled column); O = Compose ui's KeyEvent.type (KeyDown 2, KeyUp 1, Unknown 0).
package t2

import androidx.compose.runtime.Composable
import app.util.AppUtils

object c_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun c(title: String, content: y1.a_2, composer: q1.o_2, changed: Int) =
        y1.a_2.call(composer) { AppUtils.SectionItem(title, content as @Composable () -> Unit) }

    @JvmStatic fun O(event: android.view.KeyEvent): Int = when (event.action) {
        android.view.KeyEvent.ACTION_DOWN -> 2
        android.view.KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
