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

    suspend fun animate() {
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            k7.z_2.d(AnimationPhase(this, null, 0), cont)
        }
        visible.value = true

        // Suspends until the finish signal has completed.
        while (true) {
            val current = k7.b1_2.K.get(flow)
            if (current !is k7.r0_2) {
                if (current is k7.o_2) {
                    throw current.a
                }
                k7.z_2.v(current)
                break
            }
            if (flow.b0(current) < 0) {
                continue
            }
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                val awaiter = k7.y0_2(cont.intercepted(), flow)
                awaiter.s()
                val handle = k7.z_2.m(flow, true, k7.h0_2(2, awaiter))
                awaiter.v(k7.e_2(1, handle))
                awaiter.r()
            }
            break
        }

        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            k7.z_2.d(AnimationPhase(this, null, 1), cont)
        }
    }
}
