// Stand-in for Compose UI's AndroidView under its shrunk name: b(factory, modifier, update, composer, changed); no
// default mask: null stands for the default.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.ui.Modifier

object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(factory: (Any?) -> Any?, modifier: Modifier?, update: ((Any?) -> Any?)?, composer: compose.Composer, changed: Int) =
        y1.a_2.call(composer as q1.o_2) {
            AndroidView(
                factory = { context: Context -> factory(context) as View },
                modifier = modifier ?: Modifier,
                update = { view: View -> update?.invoke(view) },
            )
        }
}
