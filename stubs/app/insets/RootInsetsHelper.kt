// Stand-in for androidx.core's ViewCompat.getRootWindowInsets under a readable name.
package app.insets

import android.view.View
import androidx.core.view.ViewCompat

object RootInsetsHelper {
    @JvmStatic fun getRootInsets(view: View): WindowInsetsState? = ViewCompat.getRootWindowInsets(view)?.let { WindowInsetsState(it) }
}
