// Stand-in for androidx.core's WindowInsetsAnimationCompat.Impl30.ProxyCallback under a readable name: the platform
// callback (API 30+) that hands each event on to the compat callback.
package app.insets

import android.os.Build
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.annotation.RequiresApi
import app.animation.InsetsAnimationCallback
import androidx.core.graphics.Insets

@RequiresApi(Build.VERSION_CODES.R)
class InsetsAnimationCallbackApi30(private val callback: InsetsAnimationCallback) : WindowInsetsAnimation.Callback(callback.dispatchMode) {
    private val animations = HashMap<WindowInsetsAnimation, InsetsAnimationState>()

    private fun compat(animation: WindowInsetsAnimation): InsetsAnimationState = animations.getOrPut(animation) {
        InsetsAnimationState(animation.typeMask, animation.interpolator, animation.durationMillis)
    }.also { it.impl.setFraction(animation.fraction) }

    override fun onPrepare(animation: WindowInsetsAnimation) = callback.onPrepare(compat(animation))

    override fun onStart(animation: WindowInsetsAnimation, bounds: WindowInsetsAnimation.Bounds): WindowInsetsAnimation.Bounds {
        callback.onStart(compat(animation), app.bridge.StateHolder(
            Insets.of(bounds.lowerBound.left, bounds.lowerBound.top, bounds.lowerBound.right, bounds.lowerBound.bottom), 23,
            Insets.of(bounds.upperBound.left, bounds.upperBound.top, bounds.upperBound.right, bounds.upperBound.bottom),
        ))
        // Returns the platform bounds unchanged, unlike androidx.core's proxy, which returns the
        // bounds that the compat callback's onStart gives back.
        return bounds
    }

    override fun onProgress(insets: WindowInsets, runningAnimations: List<WindowInsetsAnimation>): WindowInsets =
        callback.onProgress(WindowInsetsState.fromPlatform(null, insets), runningAnimations.map { compat(it) }).real.toWindowInsets()!!

    override fun onEnd(animation: WindowInsetsAnimation) {
        callback.onEnd(compat(animation))
        animations.remove(animation)
    }
}
