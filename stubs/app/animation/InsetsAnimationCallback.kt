// Stand-in for androidx.core's WindowInsetsAnimationCompat.Callback under a readable name: dispatchMode,
// dispatchedInsets (the insets last dispatched), onPrepare, onStart, onProgress, onEnd.
package app.animation

import android.view.WindowInsets
import app.insets.InsetsAnimationState
import app.insets.WindowInsetsState

abstract class InsetsAnimationCallback(@JvmField val dispatchMode: Int) {
    @JvmField var dispatchedInsets: WindowInsets? = null

    open fun onPrepare(animation: InsetsAnimationState) {}
    open fun onStart(animation: InsetsAnimationState, bounds: app.bridge.StateHolder): app.bridge.StateHolder = bounds
    abstract fun onProgress(insets: WindowInsetsState, runningAnimations: List<InsetsAnimationState>): WindowInsetsState
    open fun onEnd(animation: InsetsAnimationState) {}

    companion object {
        const val DISPATCH_MODE_STOP = 0
        const val DISPATCH_MODE_CONTINUE_ON_SUBTREE = 1
    }
}
