/*
 * Produces each frame of an inset animation. On every ValueAnimator tick it moves the shared
 * InsetsAnimationState to the animator's fraction. It then builds a WindowInsetsState that blends
 * the types in typeMask between startInsets and endInsets, and passes that state to
 * InsetsAnimationDispatcher.dispatchProgress. Types outside typeMask are copied unchanged from
 * startInsets.
 */
package app.insets;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.core.graphics.Insets;

import java.util.Collections;

public final class InsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimationState animation;
    public final WindowInsetsState startInsets;
    public final WindowInsetsState endInsets;
    public final int typeMask;
    public final View view;

    public InsetsAnimationUpdater(InsetsAnimationState animation, WindowInsetsState startInsets, WindowInsetsState endInsets, int typeMask, View view) {
        this.animation = animation;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        InsetsAnimationState currentAnimation = this.animation;
        InsetsAnimationImpl animationImpl = currentAnimation.impl;
        // The raw fraction is stored before getInterpolatedFraction is read, so the blend below
        // uses this frame's value.
        animationImpl.setFraction(animatedFraction);
        WindowInsetsState sourceState = startInsets;
        InsetsImpl sourceImpl = sourceState.impl;
        float fraction = animationImpl.getInterpolatedFraction();
        PathInterpolator showInterpolator = InsetsAnimationDispatcher.imeShowInterpolator;
        WindowInsetsState otherState = endInsets;

        int sdk = Build.VERSION.SDK_INT;
        InsetsBuilder builder = sdk >= 30 ? new InsetsBuilderApi30(sourceState) : sdk >= 29 ? new InsetsBuilderApi29(sourceState) : new InsetsBuilderLegacy(sourceState);

        // Walk every single-bit inset type and blend only the animated ones.
        int type = 1;
        while (type <= 256) {
            InsetsImpl savedImpl = sourceImpl;
            if ((typeMask & type) == 0) {
                builder.setInsets(type, sourceImpl.getInsets(type));
            } else {
                Insets current = sourceImpl.getInsets(type);
                Insets other = otherState.impl.getInsets(type);
                // Each side moves from endInsets toward startInsets. The offset is the gap scaled
                // by 1 - fraction and rounded by adding 0.5 before the int cast. Example: current
                // bottom 800, other 0 and fraction 0.25 give 600.5, which is cast to 600, so
                // newBottom is 200.
                int leftOffset = (int) ((((float) (current.left - other.left)) * (1.0f - fraction)) + 0.5d);
                int topOffset = (int) ((((float) (current.top - other.top)) * (1.0f - fraction)) + 0.5d);
                int rightOffset = (int) ((((float) (current.right - other.right)) * (1.0f - fraction)) + 0.5d);
                int bottomOffset = (int) ((((float) (current.bottom - other.bottom)) * (1.0f - fraction)) + 0.5d);
                // Clamping at 0 keeps a negative gap or the rounding from producing a negative
                // inset.
                int newLeft = Math.max(0, current.left - leftOffset);
                int newTop = Math.max(0, current.top - topOffset);
                int newRight = Math.max(0, current.right - rightOffset);
                int newBottom = Math.max(0, current.bottom - bottomOffset);
                // Insets are rebuilt only when a side changed; otherwise the original value is
                // kept.
                if (newLeft != current.left || newTop != current.top || newRight != current.right || newBottom != current.bottom) {
                    current = Insets.of(newLeft, newTop, newRight, newBottom);
                }
                builder.setInsets(type, current);
            }
            // The single bit walks the types 1, 2, 4 and so on up to 256.
            type <<= 1;
            sourceImpl = savedImpl;
        }

        WindowInsetsState blendedState = builder.build();
        Collections.singletonList(currentAnimation);
        InsetsAnimationDispatcher.dispatchProgress(view, blendedState);
    }
}
