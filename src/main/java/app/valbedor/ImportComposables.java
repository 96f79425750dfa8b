/*
 * Holds three shared ComposableLambda wrappers. Each pairs a fixed integer with a renderer
 * instance from SubscriptionSettingsLambda or TextButtonContent, and passes false as the last
 * argument.
 */
package app.valbedor;

import composable.ComposableLambda;

public abstract class ImportComposables {

    public static final ComposableLambda SETTINGS_ICON_LAMBDA = new ComposableLambda(2121917205, SubscriptionSettingsLambda.SETTINGS_ICON, false);
    public static final ComposableLambda QR_SCAN_ICON_LAMBDA = new ComposableLambda(211823308, SubscriptionSettingsLambda.QR_SCAN_ICON, false);
    public static final ComposableLambda IMPORT_BUTTON = new ComposableLambda(-2113379330, TextButtonContent.vpnAuthorizeButton, false);
}
