/*
 * Watches applied window insets on a view and turns each change into a manually driven inset
 * animation. onApplyWindowInsets compares the new insets with lastInsets type by type. When any
 * type changed, it creates an InsetsAnimationState, a 0-to-1 ValueAnimator with
 * InsetsAnimationUpdater and InsetsAnimationEndListener attached, and a bounds holder. It then
 * dispatches prepare and hands the start to a PreDrawRunner. lastInsets is the only state kept
 * between calls, and every path forwards the insets through
 * InsetsAnimationDispatcher.forwardInsets.
 */
package app.insets;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import app.animation.InsetsAnimationCallback;
import app.bridge.StateHolder;
import androidx.core.graphics.Insets;
import app.tasks.AnimationStartTask;

import java.util.Objects;

public final class InsetsApplyListener implements View.OnApplyWindowInsetsListener {
    public WindowInsetsState lastInsets;
    public final InsetsAnimationCallback animation;

    /**
     * Seeds lastInsets from the view's root insets, rebuilt through the builder for the current
     * SDK level. It stays null when no root insets exist, and onApplyWindowInsets then tries
     * again.
     */
    public InsetsApplyListener(View view, InsetsAnimationCallback callback) {
        this.animation = callback;

        WindowInsetsState rootInsets = RootInsetsHelper.getRootInsets(view);

        WindowInsetsState copiedInsets = null;
        if (rootInsets != null) {
            int sdk = Build.VERSION.SDK_INT;
            InsetsBuilder builder = sdk >= 30 ? new InsetsBuilderApi30(rootInsets) : sdk >= 29 ? new InsetsBuilderApi29(rootInsets) : new InsetsBuilderLegacy(rootInsets);
            copiedInsets = builder.build();
        }
        this.lastInsets = copiedInsets;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before the first layout nothing is animated: the insets become the new baseline and are
        // forwarded.
        if (!view.isLaidOut()) {
            this.lastInsets = WindowInsetsState.fromPlatform(view, windowInsets);
            return InsetsAnimationDispatcher.forwardInsets(view, windowInsets);
        }

        WindowInsetsState newInsets = WindowInsetsState.fromPlatform(view, windowInsets);
        InsetsImpl newImpl = newInsets.impl;
        // A missing baseline is looked up from the root insets once more. If that also fails, the
        // current insets become the baseline and no animation runs.
        if (this.lastInsets == null) {
            this.lastInsets = RootInsetsHelper.getRootInsets(view);
        }

        if (this.lastInsets == null) {
            this.lastInsets = newInsets;
            return InsetsAnimationDispatcher.forwardInsets(view, windowInsets);
        }

        InsetsAnimationCallback currentCallback = InsetsAnimationDispatcher.getCallback(view);
        if (currentCallback != null) {
            // Insets equal to those the callback is already dispatching are forwarded without
            // starting another animation.
            if (Objects.equals(currentCallback.dispatchedInsets, windowInsets)) {
                return InsetsAnimationDispatcher.forwardInsets(view, windowInsets);
            }
        }

        WindowInsetsState previousState = this.lastInsets;
        int changedTypes = 0;
        int type = 1;
        // changedTypes collects the bit of every single-bit type whose Insets differ; if only type
        // 8 changed, it is 8.
        while (type <= 256) {
            if (!newImpl.getInsets(type).equals(previousState.impl.getInsets(type))) {
                changedTypes |= type;
            }
            type <<= 1;
        }

        if (changedTypes == 0) {
            return InsetsAnimationDispatcher.forwardInsets(view, windowInsets);
        }

        WindowInsetsState startState = this.lastInsets;
        InsetsImpl startImpl = startState.impl;
        // For type 8 the interpolator depends on whether its bottom inset grows.
        Interpolator interpolator;
        if ((changedTypes & 8) != 0) {
            interpolator = newImpl.getInsets(8).bottom > startImpl.getInsets(8).bottom ? InsetsAnimationDispatcher.imeShowInterpolator : InsetsAnimationDispatcher.imeHideInterpolator;
        } else {
            interpolator = InsetsAnimationDispatcher.defaultInterpolator;
        }

        // The duration is fixed at 160 ms, and the fraction starts at 0 before the animator runs.
        InsetsAnimationState insetsAnimation = new InsetsAnimationState(changedTypes, interpolator, 160L);
        insetsAnimation.impl.setFraction(0.0f);

        ValueAnimator animatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        animatorOfFloat.setDuration(insetsAnimation.impl.getDurationMillis());

        // Querying with the combined mask gives the insets of all changed types together.
        // lowerBound and upperBound take the per-side minimum and maximum of the old and new
        // values; old and new bottoms of 0 and 800 give 0 and 800.
        Insets newBounds = newImpl.getInsets(changedTypes);
        Insets oldBounds = startImpl.getInsets(changedTypes);
        int minLeft = Math.min(newBounds.left, oldBounds.left);
        int minTop = Math.min(newBounds.top, oldBounds.top);
        int minRight = Math.min(newBounds.right, oldBounds.right);
        int minBottom = Math.min(newBounds.bottom, oldBounds.bottom);
        Insets lowerBound = Insets.of(minLeft, minTop, minRight, minBottom);
        int maxLeft = Math.max(newBounds.left, oldBounds.left);
        int maxTop = Math.max(newBounds.top, oldBounds.top);
        int maxRight = Math.max(newBounds.right, oldBounds.right);
        int maxBottom = Math.max(newBounds.bottom, oldBounds.bottom);
        Insets upperBound = Insets.of(maxLeft, maxTop, maxRight, maxBottom);
        StateHolder bounds = new StateHolder(lowerBound, 23, upperBound);

        InsetsAnimationDispatcher.dispatchPrepare(view, windowInsets, false);

        WindowInsetsState previousInsets = this.lastInsets;


        WindowInsetsState targetInsets = newInsets;
        InsetsAnimationState startedAnimation = insetsAnimation;
        // The new insets go in as startInsets and the previous ones as endInsets. The updater's
        // formula yields endInsets at fraction 0 and startInsets at fraction 1, so the view moves
        // from the old insets to the new ones.
        animatorOfFloat.addUpdateListener(new InsetsAnimationUpdater(insetsAnimation, targetInsets, previousInsets, changedTypes, view));
        animatorOfFloat.addListener(new InsetsAnimationEndListener(view, insetsAnimation));

        // The animator is not started here. It is passed to AnimationStartTask, which is wrapped
        // in a PreDrawRunner registered as both pre-draw and attach-state listener.
        AnimationStartTask startTask = new AnimationStartTask(view, startedAnimation, bounds, animatorOfFloat);
        PreDrawRunner preDrawRunner = new PreDrawRunner(view, startTask);
        view.getViewTreeObserver().addOnPreDrawListener(preDrawRunner);
        view.addOnAttachStateChangeListener(preDrawRunner);

        // Updating the baseline before forwarding makes the next dispatch compare against these
        // insets, not the animation's start.
        this.lastInsets = targetInsets;
        return InsetsAnimationDispatcher.forwardInsets(view, windowInsets);
    }
}
