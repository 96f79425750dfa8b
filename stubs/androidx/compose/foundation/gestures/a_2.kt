// Stand-in for Compose foundation's Modifier.scrollable under a shrunk name: b(modifier, state, orientation,
// overscroll, enabled, reverseDirection, flingBehavior, interactionSource). The overscroll stand-in draws nothing.
package androidx.compose.foundation.gestures

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object a_2 {
    /**
     * The overscroll argument is dropped, since this Modifier.scrollable overload takes none.
     */
    @JvmStatic fun b(
        modifier: Modifier, state: ScrollableState, orientation: Orientation, overscroll: w0.t0_2, enabled: Boolean,
        reverseDirection: Boolean, flingBehavior: FlingBehavior?, interactionSource: MutableInteractionSource?,
    ): Modifier = modifier.scrollable(state, orientation, enabled, reverseDirection, flingBehavior, interactionSource)
}
