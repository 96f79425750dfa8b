// Stand-in for Compose ui-text's TextRange (packed-value helpers) under a readable name: start, end; sentinel (the
// value the inline-class accessors read, unused).
package textlayout

import androidx.compose.ui.text.TextRange as Real

object TextRange {
    @JvmField val sentinel = 0
    @JvmStatic fun start(packed: Long): Int = (packed shr 32).toInt()
    @JvmStatic fun end(packed: Long): Int = (packed and 0xffffffffL).toInt()
    @JvmStatic fun of(start: Int, end: Int): Long = Real(start, end).let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xffffffffL) }
}
