// Stand-in for Compose UI's PointerEvent helpers under a readable name: changedToDown / changedToUp
// (…IgnoreConsumed).
package pointer

import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed

object VelocityInputs {
    /**
     * Consumed changes still count here, unlike Compose's changedToDown and changedToUp, which
     * give false for consumed changes.
     */
    @JvmStatic fun changedToDown(input: VelocityInput): Boolean = input.real.changedToDownIgnoreConsumed()
    @JvmStatic fun changedToUp(input: VelocityInput): Boolean = input.real.changedToUpIgnoreConsumed()
}
