// Stand-in for Compose ui-text's SegmentFinder under a readable name: nextIndex = nextStartBoundary... the four
// boundary lookups its subclasses answer.
package index;

public interface IndexNavigator {
    int nextIndex(int index);

    int prevIndex(int index);

    int prevIndexIfNotFirst(int origin);

    int nextIndexIfNotLast(int origin);
}
