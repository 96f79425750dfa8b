// Stand-in for Compose foundation-layout's padding modifiers under their shrunk name: f(paddingValues), g(all),
// h(horizontal, vertical), i(horizontal, vertical, mask), j(start, top, end, bottom, mask). Sizes in dp; a set bit
// of mask means that argument is defaulted (0 dp). c(modifier) = the camera box's one-argument size modifier, whose
// constant the shrinker folded in: a square (aspectRatio 1).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    private fun dp(value: Float, mask: Int, bit: Int) = if (mask and bit != 0) 0.dp else value.dp

    @JvmStatic fun f(modifier: Modifier, padding: PaddingValues): c2.o_2 = c2.o_2(modifier.padding(padding))

    @JvmStatic fun g(modifier: Modifier, all: Float): c2.o_2 = c2.o_2(modifier.padding(all.dp))

    @JvmStatic fun h(modifier: Modifier, horizontal: Float, vertical: Float): c2.o_2 =
        c2.o_2(modifier.padding(horizontal.dp, vertical.dp))

    @JvmStatic fun i(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): c2.o_2 =
        c2.o_2(modifier.padding(dp(horizontal, mask, 1), dp(vertical, mask, 2)))

    @JvmStatic fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): c2.o_2 =
        c2.o_2(modifier.padding(dp(start, mask, 1), dp(top, mask, 2), dp(end, mask, 4), dp(bottom, mask, 8)))

    @JvmStatic fun c(modifier: Modifier): c2.o_2 = c2.o_2(modifier.aspectRatio(1f))
}
