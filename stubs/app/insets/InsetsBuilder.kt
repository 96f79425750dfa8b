// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl under a readable name: setInsets(typeMask, insets),
// build(); over the real WindowInsetsCompat.Builder.
package app.insets

import androidx.core.view.WindowInsetsCompat
import androidx.core.graphics.Insets

abstract class InsetsBuilder(from: WindowInsetsState?) {
    private val real = if (from == null) WindowInsetsCompat.Builder() else WindowInsetsCompat.Builder(from.real)

    fun setInsets(typeMask: Int, insets: Insets) {
        real.setInsets(typeMask, insets)
    }

    fun build(): WindowInsetsState = WindowInsetsState(real.build())
}
