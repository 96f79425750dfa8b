// Stand-in for androidx.core's Impl21 pre-draw start step under a readable name: dispatches the animation's start to
// the view tree, then starts the animator.
package app.tasks

import android.animation.ValueAnimator
import android.view.View
import app.insets.InsetsAnimationDispatcher
import app.insets.InsetsAnimationState

class AnimationStartTask(
    private val view: View,
    private val animation: InsetsAnimationState,
    private val bounds: app.bridge.StateHolder,
    private val animator: ValueAnimator,
) : Runnable {
    override fun run() {
        InsetsAnimationDispatcher.dispatchStart(view, animation, bounds)
        animator.start()
    }
}
