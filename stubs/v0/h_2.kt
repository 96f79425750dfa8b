// Stand-in for Compose animation-core's AnimationSpec under its shrunk name: spec = the spec it wraps. (ScanCoroutine 9
// reads one out of a State for Animatable.animateTo.)
package v0

import androidx.compose.animation.core.AnimationSpec

class h_2(@JvmField val spec: AnimationSpec<*>)
