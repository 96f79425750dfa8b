/*
 * Wraps a content function in one of three composable bodies chosen by kind: kinds 0 and 1 put it
 * in a surface with the back-arrow fallback or back-arrow lambda, and any other kind builds a
 * scaffold whose body is a kind-1 instance of this class.
 */
package app.settings.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambda.ComposableLambdaFactory;

import material.ScaffoldHost;
import material.SurfaceHost;

import runtime.SlotComposer;

public final class ContentLambda implements Function2 {
    // Selects which of the three composable bodies below runs.
    public final int kind;
    /**
     * Handed to the surface for kinds 0 and 1, and passed on to the nested kind-1 instance
     * otherwise.
     */
    public final Function0 content;

    public ContentLambda(Function0 content, int i) {
        this.kind = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                SlotComposer composer = (SlotComposer) obj;
                // Runs the body unless the low two flag bits equal 2 and the composer is skipping;
                // the other cases use the same test.
                if (((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) ? false : true) {
                    SurfaceHost.surface(this.content, null, false, null, SettingsLambdas.backArrowFallbackLambda, composer, 196608);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                SlotComposer composer2 = (SlotComposer) obj;
                if (((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) ? false : true) {
                    SurfaceHost.surface(this.content, null, false, null, SettingsLambdas.backArrowLambda, composer2, 196608);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                SlotComposer composer3 = (SlotComposer) obj;
                if (((((Number) obj2).intValue() & 3) == 2 && composer3.isSkipping()) ? false : true) {
                    // Only this branch creates a nested instance, always of kind 1, so the
                    // scaffold content uses backArrowLambda rather than the fallback.
                    ScaffoldHost.scaffold(SettingsLambdas.titleLambda, null, ComposableLambdaFactory.composableLambda(-31368549, new ContentLambda(this.content, 1), composer3), null, 0.0f, null, null, composer3, 390);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
