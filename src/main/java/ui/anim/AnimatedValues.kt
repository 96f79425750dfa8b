/*
 * Holds alpha, scale and rotation animated values plus visible and expanded states for one
 * animated element, all created at zero or false.
 */
package ui.anim

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class AnimatedValues(
    var anchor: i2.c_2?,
    val scale: Float,
    val enabled: Boolean,
) {
    val alphaAnim = v0.d_2.a(0f)

    val scaleAnim = v0.d_2.a(0f)
    val rotationAnim = v0.d_2.a(0f)
    val flow = k7.m_2(true)
    val visible: q1.z0_2 = q1.d_2.J(false, q1.n0_2.P)

    val expanded: q1.z0_2 = q1.d_2.J(false, q1.n0_2.P)

    var position: i2.c_2? = null
    var lastValue: Float? = null

    init {
        flow.P(null)
    }

    /**
     * Runs AnimationPhase step 0, then sets visible, waits on flow, and only then runs step 1.
     */
    suspend fun animate() {
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            k7.z_2.d(AnimationPhase(this, null, 0), cont)
        }
        visible.value = true

        // Suspends until the finish signal has completed.
        flow.await()

        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            k7.z_2.d(AnimationPhase(this, null, 1), cont)
        }
    }
}
