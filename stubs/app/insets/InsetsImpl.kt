// Stand-in for androidx.core's WindowInsetsCompat.Impl under a readable name: getInsets(typeMask).
package app.insets

import androidx.core.view.WindowInsetsCompat
import androidx.core.graphics.Insets

class InsetsImpl(@JvmField val real: WindowInsetsCompat) {
    fun getInsets(typeMask: Int): Insets = real.getInsets(typeMask)
}
