// Stand-in for Compose foundation-layout's size modifiers under their shrunk name: fields a = fillMaxWidth(),
// b = fillMaxSize() (as foundation.FillElement); b(modifier, dp) = height, f(modifier, dp) = size, i(dp) = Modifier.width.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val a = foundation.FillElement(Modifier.fillMaxWidth())
    @JvmField val b = foundation.FillElement(Modifier.fillMaxSize())

    @JvmStatic fun b(modifier: Modifier, height: Float): c2.o_2 = c2.o_2(modifier.height(height.dp))
    @JvmStatic fun f(modifier: Modifier, size: Float): c2.o_2 = c2.o_2(modifier.size(size.dp))
    @JvmStatic fun i(width: Float): c2.o_2 = c2.o_2(Modifier.width(width.dp))
}
