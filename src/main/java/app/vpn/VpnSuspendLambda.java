package app.vpn;

import app.subscription.SubscriptionState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Suspend bodies picked by kind. 9 is the cursor blink that SubscriptionLoader restarts: it cancels
 * and joins the previous job, then shows the cursor (status 1) and hides it (status 0) every 500 ms.
 */
public final class VpnSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public int label;

    public VpnSuspendLambda(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((VpnSuspendLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VpnSuspendLambda(first, second, continuation, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        d7.a_2.a0(result);
        SubscriptionState state = (SubscriptionState) second;
        if (label == 0) {
            label = 1;
            if (first != null && JobKt.cancelAndJoin((Job) first, this) == suspended) return suspended;
        }
        while (true) {
            if (label == 1) {
                state.status.setFloatValue(1.0F);
                label = 2;
                if (DelayKt.delay(500L, this) == suspended) return suspended;
            }
            state.status.setFloatValue(0.0F);
            label = 1;
            if (DelayKt.delay(500L, this) == suspended) return suspended;
        }
    }
}
