// Stand-in for androidx.core's WindowInsetsCompat under a readable name: impl; fromPlatform(view, insets) =
// toWindowInsetsCompat.
package app.insets

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

class WindowInsetsState(@JvmField val real: WindowInsetsCompat) {
    @JvmField val impl = InsetsImpl(real)

    companion object {
        @JvmStatic fun fromPlatform(view: View?, insets: WindowInsets): WindowInsetsState =
            WindowInsetsState(WindowInsetsCompat.toWindowInsetsCompat(insets, view))
    }
}
