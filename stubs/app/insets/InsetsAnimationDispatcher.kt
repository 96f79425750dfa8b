// Stand-in for androidx.core's WindowInsetsAnimationCompat.Impl21 statics under a readable name: the interpolators and
// the dispatch down the view tree to the callbacks that app.insets.InsetsApplyListener holds (a callback with
// DISPATCH_MODE_STOP ends the walk below it). dispatchPrepare is given no animation by its caller, so it only records
// the insets being dispatched; dispatchProgress is given no running animations, so it hands on an empty list.
package app.insets

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import app.animation.InsetsAnimationCallback
import com.sollavel.android.R

object InsetsAnimationDispatcher {
    @JvmField val imeShowInterpolator = PathInterpolator(0f, 1.1f, 0f, 1f)
    @JvmField val imeHideInterpolator: Interpolator = FastOutLinearInInterpolator()
    @JvmField val defaultInterpolator: Interpolator = DecelerateInterpolator()

    @JvmStatic fun getCallback(view: View): InsetsAnimationCallback? =
        (view.getTag(R.id.tag_window_insets_animation_callback) as? InsetsApplyListener)?.animation

    @JvmStatic fun forwardInsets(view: View, insets: WindowInsets): WindowInsets =
        if (view.getTag(R.id.tag_on_apply_window_listener) != null) insets else view.onApplyWindowInsets(insets)

    private fun walk(view: View, visit: (InsetsAnimationCallback) -> Unit) {
        val callback = getCallback(view)
        if (callback != null) {
            visit(callback)
            if (callback.dispatchMode == InsetsAnimationCallback.DISPATCH_MODE_STOP) return
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), visit)
    }

    @JvmStatic fun dispatchPrepare(view: View, insets: WindowInsets, stopDispatch: Boolean) {
        if (!stopDispatch) walk(view) { it.dispatchedInsets = insets }
    }

    @JvmStatic fun dispatchStart(view: View, animation: InsetsAnimationState, bounds: app.bridge.StateHolder) =
        walk(view) { it.onStart(animation, bounds) }

    @JvmStatic fun dispatchProgress(view: View, insets: WindowInsetsState) = walk(view) { it.onProgress(insets, emptyList()) }

    @JvmStatic fun dispatchEnd(view: View, animation: InsetsAnimationState) = walk(view) { it.onEnd(animation) }
}
