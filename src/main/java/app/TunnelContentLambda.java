/*
 * Supplies MainActivity's Compose content on two levels. Kind 1 wraps a remembered kind-2 instance
 * in ScreenHost.content, and kind 2 reads the view model's UI state and picks which screen to
 * draw. Both screens get their callbacks from one remembered array, so callback identities and the
 * settings flag outlive recompositions. A new state or a flipped flag recomposes kind 2 and can
 * swap the screen.
 */
package app;

import kotlin.Unit;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import app.focus.FocusKeyFunction;
import app.settings.ui.StateResetAction;
import app.tunnel.TunnelPhase;
import app.ui.AppHelpers;
import app.ui.ScreenHost;
import app.valbedor.SubscriptionUiState;
import app.valbedor.VpnViewModel;

import com.sollavel.android.MainActivity;

import composable.ComposableLambdas;

import runtime.CacheEntry;
import runtime.ComposeUtils;
import runtime.EmptySentinel;

/**
 * MainActivity's content. Kind 1 is the activity's composable: the app's screen host around kind 2. Kind 2 is
 * the main screen: the view model's state, collected, goes to AppHelpers.subscriptionScreen with the
 * screen's actions, each remembered once; while the settings icon's state is set, the settings screen
 * (AppHelpers.connectionPanel, which also chooses the routing mode) shows instead.
 */
public final class TunnelContentLambda implements a7.e_2 {
    public final MainActivity activity;
    public final int kind;

    public TunnelContentLambda(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object d(Object p0, Object p1) {
        runtime.Composer composer = (runtime.Composer) p0;
        // When the low two bits of the changed value are 2 and the composer may skip, the previous
        // output is kept. A value of 0, 1 or 3 always runs the body.
        if ((((Number) p1).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 1:
                ScreenHost.content(ComposableLambdas.remember(-1447103592, new TunnelContentLambda(activity, 2), composer), composer, 6);
                break;
            // Every kind other than 1 draws the main screen.
            default: {
                VpnViewModel vm = activity.getMainViewModel();
                State uiState = SnapshotStateKt.collectAsState(vm.getUiState(), null, composer, 0, 1);
                // The actions are built on the first composition only; they act on the view model itself.
                composer.startReplaceGroup(-1746271574);
                Object actions = composer.rememberedValue();
                // EmptySentinel marks a slot with nothing stored yet, which only happens on the
                // first composition; later passes get this same array back.
                if (actions == EmptySentinel.VALUE) {
                    // The flag starts FALSE, so the main screen shows first. Both StateResetAction
                    // entries (kinds 2 and 1) act on this one flag.
                    CacheEntry settingsOpen = ComposeUtils.mutableStateOf(Boolean.FALSE);
                    actions = new Object[]{
                            new TunnelAction(activity, vm, 0),
                            new TunnelAction(activity, vm, 1),
                            new FocusKeyFunction(1, vm, VpnViewModel.class, "selectNode", "selectNode(Ljava/lang/String;)V", 0, 0, 4),
                            new TunnelAction(activity, vm, 2),
                            new TunnelAction(activity, vm, 3),
                            new FocusKeyFunction(1, vm, VpnViewModel.class, "setMode", "setMode(Lapp/tunnel/RoutingMode;)V", 0, 0, 3),
                            new TunnelAction(activity, vm, 4),
                            new TunnelAction(activity, vm, 5),
                            new TunnelAction(activity, vm, 6),
                            new TunnelAction(activity, vm, 7),
                            new StateResetAction(settingsOpen, 2),
                            settingsOpen,
                            new StateResetAction(settingsOpen, 1),
                            new TunnelAction(activity, vm, 8),
                    };
                    composer.updateRememberedValue(actions);
                }
                // Every index below is a position in this array. Reordering the entries without
                // renumbering breaks the casts; for example, a[11] must stay the flag.
                Object[] a = (Object[]) actions;
                composer.end(false);
                SubscriptionUiState ui = (SubscriptionUiState) uiState.getValue();
                // Only Boolean.TRUE in the flag shows the settings. Each branch has its own group
                // key, so Compose keeps their slots apart.
                if (((CacheEntry) a[11]).getValue() == Boolean.TRUE) {
                    composer.startReplaceGroup(-1746250021);
                    // vpnConnected holds only in the CONNECTED phase, and the panel is enabled
                    // only while the state is not busy. a[12] is the panel's back action.
                    AppHelpers.connectionPanel(ui.connectionPhase == TunnelPhase.CONNECTED, ui.mode, !ui.isBusy, (a7.c_2) a[5], (a7.a_2) a[12], composer, 0);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1746227310);
                    // a[4], the kind-3 TunnelAction, receives submitted URLs through e. a[5]
                    // (setMode) goes to both screens, and a[10] opens the settings.
                    AppHelpers.subscriptionScreen(ui, (a7.a_2) a[0], (a7.a_2) a[1], (a7.c_2) a[2], (a7.a_2) a[3], (a7.c_2) a[4], (a7.c_2) a[5], (a7.a_2) a[6], (a7.a_2) a[7], (a7.a_2) a[8], (a7.a_2) a[9], (a7.a_2) a[10], (a7.a_2) a[13], composer, 0);
                    composer.end(false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
