/*
 * Builds a scaffold whose first slot is a kind-1 ButtonContentLambda over state and whose third
 * slot is a kind-0 ContentLambda running onAction.
 */
package app.settings.ui;

import core.ForeignAppStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambda.ComposableLambdaFactory;

import material.ScaffoldHost;

import runtime.SlotComposer;

public final class ScreenLambda implements Function2 {
    public final Function0 onAction;
    public final ForeignAppStatus state;

    /**
     * The parameter updateViewModel is stored as state, and the arguments come in the reverse of
     * the field order.
     */
    public ScreenLambda(ForeignAppStatus updateViewModel, Function0 onAction) {
        this.state = updateViewModel;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SlotComposer composer = (SlotComposer) obj;
        if (((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) ? false : true) {
            ScaffoldHost.scaffold(ComposableLambdaFactory.composableLambda(1822901845, new ButtonContentLambda(1, this.state), composer), null, ComposableLambdaFactory.composableLambda(-948302829, new ContentLambda(this.onAction, 0), composer), null, 0.0f, null, null, composer, 390);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
