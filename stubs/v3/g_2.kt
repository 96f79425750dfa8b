// Stand-in for Compose UI text's TextAlign under its shrunk name, built from its int value (1 Left, 2 Right,
// 3 Center, 4 Justify, 5 Start, 6 End): real = the TextAlign.
package v3

import androidx.compose.ui.text.style.TextAlign

class g_2(@JvmField val value: Int) {
    val real: TextAlign get() = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }
}
