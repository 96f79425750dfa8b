/*
 * Runs one animation step on AnimatedValues, chosen by step: 0 drives alphaAnim to 1, 1 drives
 * scaleAnim to 1, 2 drives rotationAnim to 1, and any other value drives alphaAnim back to 0.
 * Every branch suspends the caller on the same call and differs only in its target value and spec.
 */
package ui.anim

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun AnimatedValues.runFrameAnimation(step: Int) {
    when (step) {
        0 -> {
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                v0.c_2.c(alphaAnim, 1f, v0.d_2.l(75, 2, v0.w_2.c), null, cont, 12)
            }
        }

        1 -> {
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                v0.c_2.c(scaleAnim, 1f, v0.d_2.l(225, 2, v0.w_2.a), null, cont, 12)
            }
        }

        2 -> {
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                v0.c_2.c(rotationAnim, 1f, v0.d_2.l(225, 2, v0.w_2.c), null, cont, 12)
            }
        }

        else -> {
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                v0.c_2.c(alphaAnim, 0f, v0.d_2.l(150, 2, v0.w_2.c), null, cont, 12)
            }
        }
    }
}
