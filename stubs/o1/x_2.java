// Stand-in for Compose animation-core's Transition.animateTo frame lambda under its shrunk name, built as
// (transition, durationScale): each frame time goes to the transition's onFrame (internal to Kotlin, public to Java).
package o1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class x_2 implements Function1<Long, Unit> {
    private final v0.z0_2 transition;
    private final float durationScale;

    public x_2(v0.z0_2 transition, float durationScale) {
        this.transition = transition;
        this.durationScale = durationScale;
    }

    @Override
    public Unit invoke(Long frameTimeNanos) {
        transition.transition.onFrame$animation_core_release(frameTimeNanos, durationScale);
        return Unit.INSTANCE;
    }
}
