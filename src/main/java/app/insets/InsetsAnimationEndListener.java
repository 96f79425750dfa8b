/*
 * Finishes an inset animation when its Animator ends, whether it ran to completion or was
 * cancelled early.
 */
package app.insets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class InsetsAnimationEndListener extends AnimatorListenerAdapter {
    public final View view;
    public final InsetsAnimationState animation;

    public InsetsAnimationEndListener(View view, InsetsAnimationState animation) {
        this.animation = animation;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The fraction is pinned to 1 before dispatchEnd, so an animator stopped midway still
        // reports a finished animation.
        animation.impl.setFraction(1.0f);
        InsetsAnimationDispatcher.dispatchEnd(view, animation);
    }
}
