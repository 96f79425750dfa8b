/*
 * Keeps a title, two flags, two texts and a click callback for AppHelpers.subscriptionItem and,
 * when d runs, passes them with the given q1.o_2 and q1.d_2.U(1) as the changed value.
 */
package app.valbedor;

import kotlin.Unit;
import app.ui.AppHelpers;

public final class SettingsLambda implements a7.e_2 {
    public final boolean isEnabled;
    public final boolean isSelected;
    public final a7.c_2 onClick;
    public final String primaryText;
    public final String secondaryText;
    public final String title;

    /**
     * enabled and selected are stored as isEnabled and isSelected and reach subscriptionItem as
     * its second and third arguments, in that order.
     */
    public SettingsLambda(String title, boolean enabled, boolean selected, String primaryText, String secondaryText, a7.c_2 onClick, int p6) {
        this.title = title;
        this.isEnabled = enabled;
        this.isSelected = selected;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.onClick = onClick;
    }

    @Override
    public final Object d(Object p0, Object p1) {
        q1.o_2 composer = (q1.o_2) p0;
        ((Number) p1).intValue();
        int changed = q1.d_2.U(1);
        AppHelpers.subscriptionItem(title, isEnabled, isSelected, primaryText, secondaryText, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
