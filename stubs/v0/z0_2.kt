// Stand-in for Compose animation-core's Transition (final) under its shrunk name: the transition it wraps.
package v0

import androidx.compose.animation.core.Transition

class z0_2(@JvmField val transition: Transition<*>)
