// Stand-in for Compose ui-text's WordIterator (internal) under this name: breakIterator, checkOffset = checkOffsetIsValid.
package selection

import java.text.BreakIterator

class WordBreaker(@JvmField val breakIterator: BreakIterator, private val start: Int, private val end: Int) {
    fun checkOffset(offset: Int) = require(offset in start..end) { "Invalid offset: $offset. Valid range is [$start , $end]" }
}
