/*
 * Captures a SubscriptionUiState and eleven callbacks so that, when d runs, all of them go to
 * AppHelpers.subscriptionScreen together with the q1.o_2 passed in and q1.d_2.U(9) as the changed
 * value.
 */
package app.valbedor;

import kotlin.Unit;
import app.ui.AppHelpers;

public final class ConfigLambda implements a7.e_2 {
    public final int mode;
    public final a7.a_2 onBack;
    public final a7.a_2 onCopy;
    public final a7.a_2 onClearLog;
    public final a7.a_2 onConnect;
    public final a7.a_2 onDelete;
    public final a7.a_2 onRefresh;
    public final a7.c_2 onImport;
    public final a7.a_2 onScan;
    public final a7.a_2 onSettings;
    public final a7.c_2 onSelectNode;
    public final a7.c_2 onToggleMode;
    /**
     * Read only when d runs, so the screen is given the state captured at construction, not a
     * newer one.
     */
    public final SubscriptionUiState state;

    /**
     * The callbacks reach subscriptionScreen in the order they arrive here, so a new callback
     * needs the same position in both argument lists.
     */
    public ConfigLambda(SubscriptionUiState uiState, a7.a_2 onBack, a7.a_2 onRefresh, a7.c_2 onSelectNode, a7.a_2 onConnect, a7.c_2 onImport, a7.c_2 onToggleMode, a7.a_2 onScan, a7.a_2 onCopy, a7.a_2 onClearLog, a7.a_2 onDelete, a7.a_2 onSettings, int p12, int i) {
        this.mode = i;
        this.state = uiState;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onSelectNode = onSelectNode;
        this.onConnect = onConnect;
        this.onImport = onImport;
        this.onToggleMode = onToggleMode;
        this.onScan = onScan;
        this.onCopy = onCopy;
        this.onClearLog = onClearLog;
        this.onDelete = onDelete;
        this.onSettings = onSettings;
    }

    @Override
    public final Object d(Object p0, Object p1) {
        int i = mode;
        q1.o_2 composer = (q1.o_2) p0;
        // Mode 0 and every other mode make the identical call, so the value of mode does not
        // change what is rendered.
        switch (i) {
            case 0: {
                ((Number) p1).intValue();
                int changed = q1.d_2.U(9);
                AppHelpers.subscriptionScreen(state, onBack, onRefresh, onSelectNode, onConnect, onImport, onToggleMode, onScan, onCopy, onClearLog, onDelete, onSettings, composer, changed);
                break;
            }
            default: {
                ((Number) p1).intValue();
                int changed = q1.d_2.U(9);
                AppHelpers.subscriptionScreen(state, onBack, onRefresh, onSelectNode, onConnect, onImport, onToggleMode, onScan, onCopy, onClearLog, onDelete, onSettings, composer, changed);
            }
        }
        return Unit.INSTANCE;
    }
}
