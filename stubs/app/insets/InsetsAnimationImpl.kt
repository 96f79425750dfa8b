// Stand-in for androidx.core's WindowInsetsAnimationCompat.Impl under a readable name: fraction and duration, over the
// real WindowInsetsAnimationCompat.
package app.insets

import androidx.core.view.WindowInsetsAnimationCompat

class InsetsAnimationImpl(@JvmField val real: WindowInsetsAnimationCompat) {
    fun setFraction(fraction: Float) = real.setFraction(fraction)
    fun getInterpolatedFraction(): Float = real.interpolatedFraction
    fun getDurationMillis(): Long = real.durationMillis
}
