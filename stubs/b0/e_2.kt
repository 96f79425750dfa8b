// Stand-in for statics the shrinker merged under one name: D = androidx.savedstate's
// ViewTreeSavedStateRegistryOwner.get; M(id, changed, composer) = Compose UI's painterResource.
package b0

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner

object e_2 {
    @JvmStatic fun D(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()

    @JvmStatic fun M(id: Int, changed: Int, composer: q1.o_2): androidx.compose.ui.graphics.painter.Painter =
        y1.a_2.value(composer) { androidx.compose.ui.res.painterResource(id) }
}
