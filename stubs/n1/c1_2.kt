// Stand-in for material3 under its shrunk name: b(...) = Button, the same arguments as material.MaterialWidgets.button;
// g(hostState, modifier, snackbar, composer, changed) = SnackbarHost (no default mask: null stands for the default);
// h(onClick, modifier, enabled, ..., content, composer, changed, mask) = TextButton (mask bit 1 modifier, bit 2 enabled
// defaulted; the three slots between stay at their defaults); i = MaterialTheme.colorScheme, j = MaterialTheme.typography.
package n1

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.ui.Modifier
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Shape

object c1_2 {
    @JvmStatic fun b(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, content: Any, composer: q1.o_2, changed: Int, mask: Int,
    ) = material.MaterialWidgets.button(onClick, modifier, enabled, shape, colors, elevation, border, content, composer, changed, mask)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun g(hostState: r3_2, modifier: Modifier?, snackbar: Any?, composer: q1.o_2, changed: Int) = y1.a_2.call(composer) {
        if (snackbar == null) SnackbarHost(hostState.real, modifier ?: Modifier)
        else SnackbarHost(hostState.real, modifier ?: Modifier, y1.a_2.content<@Composable (SnackbarData) -> Unit>(snackbar))
    }

    @JvmStatic fun h(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        content: Any, composer: q1.o_2, changed: Int, mask: Int,
    ) = y1.a_2.call(composer) {
        TextButton(
            onClick = { onClick() },
            modifier = if (mask and 2 == 0) modifier ?: Modifier else Modifier,
            enabled = if (mask and 4 == 0) enabled else true,
            content = { (content as androidx.compose.runtime.internal.ComposableLambda).invoke(this, currentComposer, 0) },
        )
    }

    @JvmStatic fun i(composer: q1.o_2): a0_2 = a0_2(y1.a_2.value(composer) { MaterialTheme.colorScheme })

    @JvmStatic fun j(composer: q1.o_2): k4_2 = k4_2(y1.a_2.value(composer) { MaterialTheme.typography })
}
