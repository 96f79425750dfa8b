// Stand-in for the platform PrecomputedText.Params.Builder calls that androidx.core's PrecomputedTextCompat.Params makes on API 29+.
package platform;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class PrecomputedTextApi {
    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static PrecomputedText.Params buildParams(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
