/*
 * runScaleAnimation passes the receiver's M, target and spec to one suspending call.
 * scaleAnimationLoop computes durationScale once, then repeatedly builds a frame from transition
 * and suspends on it while k7.z_2.n(this) stays true.
 */
package ui.anim

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun b1.s_2.runScaleAnimation(target: Float, spec: v0.h_2) {
    suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
        v0.c_2.c(M as v0.c_2, target, spec, null, cont, 12)
    }
}

suspend fun k7.w_2.scaleAnimationLoop(transition: v0.z0_2) {
    val durationScale = v0.d_2.i(j())
    while (k7.z_2.n(this)) {
        val frame = o1.x_2(transition, durationScale)
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            q1.d_2.E(cont.context).n(frame, cont)
        }
    }
}
