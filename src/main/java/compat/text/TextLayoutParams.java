/*
 * Bundles the settings that shape text layout: a TextPaint, a text direction heuristic, a line
 * break strategy and a hyphenation frequency. It can be filled from platform
 * PrecomputedText.Params or from the four parts directly. equals compares the paint's
 * layout-relevant attributes one by one instead of the paint object, so two paints configured
 * alike give equal params, and hashCode reads nearly the same attribute list.
 */
package compat.text;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

import platform.PrecomputedTextApi;

public final class TextLayoutParams {
    /**
     * The paint is kept by reference, so changing it later changes what equals and hashCode see.
     */
    public final android.text.TextPaint textPaint;
    public final android.text.TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    /**
     * Copies all four values out of the platform Params object.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        textPaint = params.getTextPaint();
        textDirection = params.getTextDirection();
        breakStrategy = params.getBreakStrategy();
        hyphenationFrequency = params.getHyphenationFrequency();
    }


    public TextLayoutParams(
                            TextPaint textPaint,
                            TextDirectionHeuristic textDirection,
                            int breakStrategy,
                            int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            PrecomputedTextApi.buildParams(PrecomputedTextApi.newParamsBuilder(textPaint)
                            .setBreakStrategy(breakStrategy)
                            .setHyphenationFrequency(hyphenationFrequency)
                            .setTextDirection(textDirection));
        }

        // Fields are set from the arguments on every API level.
        this.textPaint = textPaint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TextLayoutParams)) {
            return false;
        } else {
            TextLayoutParams other = (TextLayoutParams)o;
            // The two ints are compared first, and the paint is examined only if both match.
            if (this.breakStrategy == other.breakStrategy && this.hyphenationFrequency == other.hyphenationFrequency) {
                Paint paint = this.textPaint;
                TextPaint otherPaint = other.textPaint;
                // Floats are compared with ==, locales and typeface with equals, allowing a null
                // typeface on both sides, and the direction by reference. Font feature settings go
                // through TextUtils.equals, which treats two nulls as equal.
                if (paint.getTextSize() == otherPaint.getTextSize() && paint.getTextScaleX() == otherPaint.getTextScaleX() && paint.getTextSkewX() == otherPaint.getTextSkewX() && paint.getLetterSpacing() == otherPaint.getLetterSpacing() && TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings()) && paint.getFlags() == otherPaint.getFlags() && paint.isElegantTextHeight() == otherPaint.isElegantTextHeight() && paint.getTextLocales().equals(otherPaint.getTextLocales()) && (paint.getTypeface() == null ? otherPaint.getTypeface() == null : paint.getTypeface().equals(otherPaint.getTypeface())) && this.textDirection == other.textDirection) {
                    return true;
                }
            }
    
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Font feature settings are left out of the hash; since equals only adds a condition,
        // equal objects still hash alike. Objects.hash boxes each value and accepts a null
        // typeface.
        return Objects.hash(this.textPaint.getTextSize(), this.textPaint.getTextScaleX(), this.textPaint.getTextSkewX(), this.textPaint.getLetterSpacing(), this.textPaint.getFlags(), this.textPaint.getTextLocales(), this.textPaint.getTypeface(), this.textPaint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency);
    }

    @Override
    public final String toString() {
        // Output looks like {textSize=42.0, textScaleX=1.0, textSkewX=0.0, ...}, ending with
        // hyphenationFrequency and a closing brace.
        StringBuilder builder = new StringBuilder("{");
        builder
                .append("textSize=")
                .append(textPaint.getTextSize());

        builder
                .append(", textScaleX=")
                .append(textPaint.getTextScaleX());

        builder
                .append(", textSkewX=")
                .append(textPaint.getTextSkewX());

        int sdkInt = Build.VERSION.SDK_INT;
        builder
                .append(", letterSpacing=")
                .append(textPaint.getLetterSpacing());

        builder
                .append(", elegantTextHeight=")
                .append(textPaint.isElegantTextHeight());

        builder
                .append(", textLocale=")
                .append(textPaint.getTextLocales());

        builder
                .append(", typeface=")
                .append(textPaint.getTypeface());

        // getFontVariationSettings exists only from API level 26, so older devices omit that
        // entry.
        if (sdkInt >= 26) {
            builder
                    .append(", variationSettings=")
                    .append(textPaint.getFontVariationSettings());
        }

        builder
                .append(", textDir=")
                .append(textDirection);

        builder
                .append(", breakStrategy=")
                .append(breakStrategy);

        builder
                .append(", hyphenationFrequency=")
                .append(hyphenationFrequency)
                .append("}");
        return builder.toString();
    }
}
