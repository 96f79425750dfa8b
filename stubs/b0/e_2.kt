// Stand-in for androidx.savedstate's ViewTreeSavedStateRegistryOwner under its shrunk name: D = get.
package b0

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner

object e_2 {
    @JvmStatic fun D(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()
}
