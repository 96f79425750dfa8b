// Stand-in for material3's MaterialTheme under its shrunk name: a(colorScheme, shapes, typography, content, composer,
// changed); no default mask: null stands for the default.
package n1

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

object a1_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(colorScheme: ColorScheme?, shapes: Shapes?, typography: Typography?, content: Any, composer: q1.o_2, changed: Int) =
        y1.a_2.call(composer) {
            MaterialTheme(
                colorScheme = colorScheme ?: MaterialTheme.colorScheme,
                shapes = shapes ?: MaterialTheme.shapes,
                typography = typography ?: MaterialTheme.typography,
                content = content as @Composable () -> Unit,
            )
        }
}
