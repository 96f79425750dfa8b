// Stand-in for androidx.core's WindowInsetsCompat.Impl under a readable name: getInsets(typeMask).
package app.insets

import androidx.core.view.WindowInsetsCompat
import app.graphics.EdgeInsets

class InsetsImpl(@JvmField val real: WindowInsetsCompat) {
    fun getInsets(typeMask: Int): EdgeInsets = EdgeInsets.of(real.getInsets(typeMask))
}
