// Stand-in for Compose ui-text's SegmentFinder (internal) under this name, for words.
package selection

interface WordBoundaryFinder {
    fun previousWordStart(offset: Int): Int

    fun previousWordEnd(offset: Int): Int

    fun nextWordStart(offset: Int): Int

    fun nextWordEnd(offset: Int): Int
}
