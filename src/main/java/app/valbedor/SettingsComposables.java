/*
 * Holds two shared ComposableLambda wrappers: one over TextButtonContent.doneTextButton and one
 * over the independence-body renderer of SubscriptionSettingsLambda.
 */
package app.valbedor;

import composable.ComposableLambda;

public abstract class SettingsComposables {

    public static final ComposableLambda ABOUT_LAMBDA = new ComposableLambda(239528523, TextButtonContent.doneTextButton, false);
    public static final ComposableLambda INDEPENDENCE_BODY_LAMBDA = new ComposableLambda(538246535, SubscriptionSettingsLambda.INDEPENDENCE_BODY, false);
}
