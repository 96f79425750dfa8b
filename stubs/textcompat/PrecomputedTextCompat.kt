// Stand-in for androidx.core's PrecomputedTextCompat under the name AppUtils imports: Params' constructors
// (the four-argument one is package-private in the real class) hand on to the real Params and its Builder.
package textcompat

import android.text.PrecomputedText
import android.text.TextDirectionHeuristic
import android.text.TextPaint

object PrecomputedTextCompat {
    class Params(val params: androidx.core.text.PrecomputedTextCompat.Params) {
        constructor(wrapped: PrecomputedText.Params) : this(androidx.core.text.PrecomputedTextCompat.Params(wrapped))

        constructor(paint: TextPaint, textDirection: TextDirectionHeuristic, breakStrategy: Int, hyphenationFrequency: Int) :
            this(
                androidx.core.text.PrecomputedTextCompat.Params.Builder(paint).setTextDirection(textDirection)
                    .setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build(),
            )
    }
}
