// Stand-in for androidx.core's WindowInsetsAnimationCompat under a readable name: (typeMask, interpolator, duration),
// impl.
package app.insets

import android.view.animation.Interpolator
import androidx.core.view.WindowInsetsAnimationCompat

class InsetsAnimationState(typeMask: Int, interpolator: Interpolator?, durationMillis: Long) {
    @JvmField val impl = InsetsAnimationImpl(WindowInsetsAnimationCompat(typeMask, interpolator, durationMillis))
}
