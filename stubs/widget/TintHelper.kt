// Stand-in for appcompat's ResourceManagerInternal.tintDrawable under this name: hands on to androidx.core's DrawableCompat.
package widget

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object TintHelper {
    /**
     * Appcompat's version instead sets a color filter picked for the given state and leaves the
     * drawable's state alone.
     */
    @JvmStatic fun applyTint(drawable: Drawable, tint: TintSpec, state: IntArray) {
        DrawableCompat.setTintList(drawable, tint.tintList)
        tint.tintMode?.let { DrawableCompat.setTintMode(drawable, it) }
        drawable.state = state
    }
}
