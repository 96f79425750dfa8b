// Stand-in for material3's CircularProgressIndicator under its shrunk name: a(...) = material.ProgressIndicator.render.
package n1

import androidx.compose.ui.Modifier

object l2_2 {
    @JvmStatic fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: q1.o_2, changed: Int, mask: Int,
    ) = material.ProgressIndicator.render(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, mask)
}
