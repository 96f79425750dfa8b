/*
 * Holds eight shared ComposableLambda wrappers, each built once at class initialization from a
 * fixed integer, a renderer instance and false. Callers therefore reuse the same wrapper object on
 * every composition instead of allocating a new one. Seven of them wrap TextButtonContent members.
 */
package app.valbedor;

import composable.ComposableLambda;

public abstract class SubscriptionComposables {

    public static final ComposableLambda SUBSCRIPTION_HEADER = new ComposableLambda(-336366388, TextButtonContent.doneTextButtonAlt, false);
    public static final ComposableLambda SUBSCRIPTION_ROW = new ComposableLambda(-377471352, TextButtonContent.grantCameraButton, false);
    public static final ComposableLambda SUBSCRIPTION_FOOTER = new ComposableLambda(-1990051721, TextButtonContent.grantPhotosButton, false);
    public static final ComposableLambda SUBSCRIPTION_SPACER = new ComposableLambda(312937768, TextButtonContent.importManualButton, false);
    public static final ComposableLambda SUBSCRIPTION_BUTTONS = new ComposableLambda(1170221756, TextButtonContent.okButton, false);
    public static final ComposableLambda SUBSCRIPTION_TITLE = new ComposableLambda(1837603646, TextButtonContent.doneTextButtonThird, false);
    /**
     * Wraps index 1 of SubscriptionSettingsLambda, which draws the enter_subscription_url string
     * with no color or style passed.
     */
    public static final ComposableLambda ENTER_URL_FIELD = new ComposableLambda(-542588669, SubscriptionSettingsLambda.ENTER_URL, false);
    public static final ComposableLambda SUBSCRIPTION_EMPTY = new ComposableLambda(-1771609269, TextButtonContent.okTextButtonAlt, false);
}
