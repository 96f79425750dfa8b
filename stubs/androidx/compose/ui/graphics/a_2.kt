// Stand-in for Compose UI's graphicsLayer modifier under its shrunk name: b(modifier, f, f, f, f, shape, clip, mask)
// = graphicsLayer$default with the arguments the shrunk call kept; a set bit of mask means that parameter of the full
// list is defaulted (bits 0-10 scaleX ... transformOrigin, 11 shape, 12 clip), and the float placeholders are always
// defaulted in its callers.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    /**
     * f1 to f4 and mask bits 0 to 10 are ignored; only shape and clip reach graphicsLayer.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun b(modifier: Modifier, f1: Float, f2: Float, f3: Float, f4: Float, shape: Shape?, clip: Boolean, mask: Int): c2.o_2 =
        c2.o_2(
            modifier.graphicsLayer(
                shape = if (mask and (1 shl 11) != 0) RectangleShape else shape ?: RectangleShape,
                clip = if (mask and (1 shl 12) != 0) false else clip,
            ),
        )
}
