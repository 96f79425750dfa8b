// Stand-in for material-ripple's RippleAnimation fadeIn/fadeOut coroutineScope blocks under this name, built as
// (animation, completion, kind): kind 0 fades in (alpha, radius and center at once), kind 1 fades out.
package ui.anim

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class AnimationPhase(private val values: AnimatedValues, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            scope.launch { values.runFrameAnimation(0) }
            scope.launch { values.runFrameAnimation(1) }
            scope.launch { values.runFrameAnimation(2) }
        } else {
            scope.launch { values.runFrameAnimation(3) }
        }
    }
}
