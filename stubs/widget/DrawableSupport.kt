// Stand-in for appcompat's DrawableUtils under this name: INITIALIZED (its class initialisation), parseTintMode.
package widget

import android.graphics.PorterDuff

object DrawableSupport {
    @JvmField val INITIALIZED = true

    @JvmStatic fun parseTintMode(value: Int, defaultMode: PorterDuff.Mode?): PorterDuff.Mode? = when (value) {
        3 -> PorterDuff.Mode.SRC_OVER
        5 -> PorterDuff.Mode.SRC_IN
        9 -> PorterDuff.Mode.SRC_ATOP
        14 -> PorterDuff.Mode.MULTIPLY
        15 -> PorterDuff.Mode.SCREEN
        16 -> PorterDuff.Mode.ADD
        else -> defaultMode
    }
}
