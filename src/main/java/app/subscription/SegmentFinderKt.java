/*
 * Static helpers for Android text segmentation: one builds a grapheme-cluster segment finder for a
 * text and paint, one casts an object to SegmentFinder, and one does nothing.
 */
package app.subscription;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class SegmentFinderKt {
    public static GraphemeClusterSegmentFinder createGraphemeClusterFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    public static SegmentFinder toSegmentFinder(Object obj) {
        return (SegmentFinder) obj;
    }

    public static void noop() {
    }
}
