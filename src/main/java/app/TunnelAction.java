/*
 * Runs one main-screen action per instance, chosen by kind. Most kinds call the view model
 * directly. The sheet and message kinds rewrite its state flow through update, and the connect and
 * permission kinds reach the activity's result launcher. The URL import comes in through e rather
 * than invoke.
 */
package app;

import kotlin.Unit;
import android.content.Intent;
import android.net.VpnService;

import androidx.lifecycle.ViewModelKt;

import app.valbedor.SubscriptionUiState;
import app.valbedor.VpnViewModel;

import com.sollavel.android.MainActivity;
import com.sollavel.android.R;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The main screen's actions on MainActivity's view model, one per kind: 0 dismisses the notice, 1 refreshes
 * the subscription, 2 connects or disconnects, 3 imports the given URL, 4 and 6 open and close the import
 * sheet, 5 tests the nodes' latency, 7 asks for the VPN permission, 8 clears the shown success message.
 */
public final class TunnelAction implements a7.a_2, a7.c_2 {
    public final MainActivity activity;
    public final VpnViewModel vm;
    public final int kind;

    public TunnelAction(MainActivity activity, VpnViewModel vm, int kind) {
        this.activity = activity;
        this.vm = vm;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 3 has no case here, so invoke on it only returns Unit; its work is done in e.
        switch (kind) {
            case 0:
                // Every bit but backgroundKilledNotice's keeps the current value.
                update(null, false, 1835007);
                break;
            case 1:
                vm.refresh(1);
                break;
            case 2:
                if (((SubscriptionUiState) vm.getUiState().getValue()).canDisconnect) {
                    vm.disconnect();
                } else {
                    // connect is handed a callback that launches any intent it receives through
                    // the activity's launcher, so the view model reaches the launcher only through
                    // this callback.
                    vm.connect(intent -> {
                        activity.activityLauncher.launch(intent);
                        return Unit.INSTANCE;
                    });
                }
                break;
            case 4:
                // Every bit but showImportSheet's keeps the current value.
                update(null, true, 2096639);
                break;
            case 5:
                k7.z_2.p(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(),
                        (kotlin.jvm.functions.Function2) (scope, continuation) -> vm.runLatencyTest((Continuation) continuation), 0);
                break;
            case 6:
                update(null, false, 2096639);
                break;
            case 7: {
                // The consent result comes back through the launcher to ActivityResultHandler.
                Intent intent = VpnService.prepare(activity);
                // VpnService.prepare gives null once the user has consented. The view model
                // therefore learns either null or the consent intent, and only a real intent is
                // launched.
                vm.updateVpnPermission(intent);
                if (intent != null) {
                    activity.activityLauncher.launch(intent);
                }
                break;
            }
            case 8:
                // Every bit but successMessage's keeps the current value.
                update(null, false, 2064383);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /** Kind 3: imports the URL as a fresh subscription (the sheet closes and the latency texts are cleared). */
    @Override
    public final Object e(Object url) {
        // e does not look at kind. url is cast to String inside the body, so a non-String argument
        // fails with ClassCastException when the body runs, not at this call.
        k7.z_2.p(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(),
                (kotlin.jvm.functions.Function2) (scope, continuation) -> vm.importSubscription((String) url, R.string.import_success_format, true, true, true, (Continuation) continuation), 0);
        return Unit.INSTANCE;
    }

    /**
     * The mask picks which fields change. 2096639 is 2097151 (21 one-bits) minus 2^9 = 512, so
     * just one bit is clear. 1835007 and 2064383 clear 2^18 and 2^15 in the same way.
     */
    private void update(String notice, boolean showImportSheet, int mask) {
        MutableStateFlow state = vm.getState();
        Object current;
        // Compare-and-set retries until no other writer has replaced the state between the read
        // and the write, so this copy is never built from a state that is already gone.
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, SubscriptionUiState.copy((SubscriptionUiState) current, null, null, null, null, null, null, null, false, false, showImportSheet, false, false, false, null, null, null, null, false, notice, false, false, mask)));
    }
}
