// Stand-in for Compose foundation's scroll functions under a readable name: verticalScroll(modifier, state),
// rememberScrollState(composer).
package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

object ScrollModifiers {
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState): c2.o_2 = c2.o_2(modifier.verticalScroll(state))

    @JvmStatic fun rememberScrollState(composer: q1.o_2): ScrollState = y1.a_2.value(composer) { rememberScrollState() }
}
