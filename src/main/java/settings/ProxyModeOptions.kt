/*
 * Draws the routing-mode choice inside a single-choice segmented row and reports a click back
 * through the stored callback. All three fields are fixed at construction, so the highlighted
 * button changes only when a new instance is built with another selectedMode. Nothing is stored on
 * click; the caller decides what the new mode does.
 */
package settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.currentComposer
import app.settings.ui.ButtonContentLambda
import app.settings.ui.MultiActionRunnable
import app.tunnel.RoutingMode
import functions.ComposeFunction1

/**
 * The segmented row of WireUtil.ProxyModeSelector: one button per routing mode, the selected one marked, labelled by
 * ButtonContentLambda (kind 0); a click runs MultiActionRunnable (kind 0), which hands the mode to [onModeChange].
 * Compose calls it with the row's scope, the composer and the changed flags.
 */
class ProxyModeOptions(
    private val selectedMode: RoutingMode,
    private val onModeChange: ComposeFunction1,
    private val enabled: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // A scope wrapped in a1.w0_2 is unwrapped through its real field; any other scope must
        // already be the row scope, or the cast throws.
        val row = ((scope as? a1.w0_2)?.real ?: scope) as SingleChoiceSegmentedButtonRowScope
        y1.a_2.call(composer as q1.o_2) {
            // Buttons follow RoutingMode's declaration order, and itemShape(index, size) rounds
            // the outer corners of only the ends: with three modes, index 0 takes the left edge
            // and index 2 the right.
            val modes = RoutingMode.entries
            modes.forEachIndexed { index, mode ->
                row.SegmentedButton(
                    selected = mode == selectedMode,
                    onClick = { MultiActionRunnable(onModeChange, 0, mode).invoke() },
                    shape = SegmentedButtonDefaults.itemShape(index, modes.size),
                    enabled = enabled,
                    label = { ButtonContentLambda(0, mode).d(q1.o_2.of(currentComposer), 0) },
                )
            }
        }
        return Unit
    }
}
