/*
 * Hosts the Compose-style content for the VPN screen and keeps the shown tunnel state in step with
 * the real service. The constructor prepares a lazily resolved VpnViewModel and registers an
 * activity-result launcher. onCreate builds the StateHolder from the application's
 * SubscriptionStore and installs the content host. onResume compares the recorded TunnelPhase with
 * whether the service and VPN are actually up, then retries, refreshes or marks the tunnel idle.
 * onCreate relies on SollavelApp.onCreate having already set the store, and onResume does nothing
 * until onCreate has assigned stateHolder.
 */
package com.sollavel.android;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.p0_2;

import app.bridge.e_2;

import app.TunnelContentLambda;

import b.j_2;
import b.k_2;

import app.focus.r1_2;

import com.sollavel.android.tunnel.SollavelVpnService;

import e.d_2;
import e.f_2;
import e.h_2;

import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import results.ActivityResultHandler;

import s7.c_2;

import app.tunnel.TunnelPhase;

import app.bridge.SubscriptionStore;
import app.bridge.StateHolder;

import app.valbedor.SubscriptionUiState;
import app.valbedor.VpnViewModel;

import app.tunnel2.TunnelHelper;
import app.tunnel2.TunnelState;

import y1.a_2;

public final class MainActivity extends k_2 {

    public static final int resultCode = 0;

    /**
     * Holds the view-model delegate; getMainViewModel casts its value to VpnViewModel on each
     * call.
     */
    public final e_2 viewModel;
    public final h_2 activityLauncher;

    public StateHolder stateHolder;

    public MainActivity() {
        p0_2 extrasProducer = new p0_2(this, 0);
        p0_2 storeProducer = new p0_2(this, 5);
        p0_2 factoryProducer = new p0_2(this, 6);

        KClass viewModelClass = Reflection.getOrCreateKotlinClass(VpnViewModel.class);

        // The delegate is given the view-model class plus the store, extras and factory producers,
        // and the view model is produced only when getValue is first called.
        e_2 delegate = new e_2();
        delegate.L = viewModelClass;
        delegate.M = storeProducer;
        delegate.N = extrasProducer;
        delegate.O = factoryProducer;
        this.viewModel = delegate;

        f.e_2 activityLauncher = new f.e_2(2);
        ActivityResultHandler callback = new ActivityResultHandler(1, this);

        j_2 registry = S;

        Intrinsics.checkNotNullParameter(registry, "registry");
        // The counter R increments on every registration, so each key such as "activity_rq#0" or
        // "activity_rq#1" is unique within this activity.
        String key = "activity_rq#" + R.getAndIncrement();

        LinkedHashMap containers = registry.c;
        Intrinsics.checkNotNullParameter(key, "key");

        androidx.lifecycle.v_2 lifecycle = K;
        o_2 started = o_2.STARTED;
        // Registration has to happen before the lifecycle reaches STARTED, which is why it sits in
        // the constructor; a later call throws here.
        if (lifecycle.c.compareTo(started) >= 0) {
            throw new IllegalStateException(
                    "LifecycleOwner " + this + " is attempting to register while current state " +
                            "is " + lifecycle.c + ". LifecycleOwners must call register before they are " +
                            "STARTED.");
        }

        registry.c(key);
        f_2 container = (f_2) containers.get(key);
        // An existing container for this key is reused; otherwise a new one is bound to this
        // activity's lifecycle.
        if (container == null) {
            container = new f_2(lifecycle);
        }
        d_2 observer = new d_2(registry, key, callback, activityLauncher);
        // The observer is attached to the lifecycle and also kept in the container's list, and the
        // container is stored back under the key.
        container.a.a(observer);
        container.b.add(observer);
        containers.put(key, container);
        // The launcher keeps the same registry and key, so results for this launcher reach the
        // ActivityResultHandler registered above.
        this.activityLauncher = new h_2(registry, key, activityLauncher, 0);
    }

    public final VpnViewModel getMainViewModel() {
        return (VpnViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle initial) {
        super.onCreate(initial);
        Context ctx = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getApplicationContext(...)");
        SollavelApp instance = SollavelApp.instance;
        SubscriptionStore subscriptionStore =
                instance.getSubscriptionStore();
        this.stateHolder = new StateHolder(ctx, subscriptionStore);

        TunnelContentLambda filter = new TunnelContentLambda(this, 1);
        a_2 composable = new a_2(1070477152, filter, true);
        ViewGroup.LayoutParams params = c.f_2.a;

        Window window = getWindow();
        View decor = window.getDecorView();
        View content = decor.findViewById(android.R.id.content);
        ViewGroup vg = (ViewGroup) content;

        // If the content view's first child is already an r1_2 host, it is reused and only its
        // content is replaced, so no second host is added.
        View maybeHost = vg.getChildAt(0);
        r1_2 host = (maybeHost instanceof r1_2)
                ? (r1_2) maybeHost : null;

        if (host != null) {
            host.setParentCompositionContext(null);
            host.setContent(composable);
        } else {
            r1_2 newHost = new r1_2(this);
            newHost.setParentCompositionContext(null);
            newHost.setContent(composable);
            View rootForOwners = getWindow().getDecorView();
            // Each owner is set on the decor view only when none is present, so owners already
            // attached there are left in place.
            if (o0_2.d(rootForOwners) == null) {
                o0_2.h(rootForOwners, this);
            }
            if (o0_2.e(rootForOwners) == null) {
                rootForOwners.setTag(
                        com.sollavel.android.R.id.view_tree_view_model_store_owner, this);
            }
            if (b0.e_2.D(rootForOwners) == null) {
                rootForOwners.setTag(
                        com.sollavel.android.R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(newHost, params);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // stateHolder is assigned in onCreate; a null value means onCreate has not run, so nothing
        // is reconciled.
        if (this.stateHolder == null) return;

        VpnViewModel vm = getMainViewModel();
        SubscriptionStore repo = vm.getStore();
        // The service-alive flag is updated before the checks below, so the view model's state
        // reflects the service's current status.
        vm.updateServiceAlive();

        // Leave the tunnel alone while the lock is held or latency is being tested.
        c_2 lockState = vm.lockGuard;
        if (lockState.c()) return;
        if (((SubscriptionUiState)
                vm.getState().getValue()).isConnecting) return;

        TunnelPhase phase =
                (TunnelPhase) TunnelState.connectionState.getValue();

        TunnelHelper sollavelBridge = SollavelVpnService.ipCodec;
        boolean svcRunning = sollavelBridge.isServiceRunning();
        boolean vpnActive = sollavelBridge.isVpnConnected();

        // Example for ordinal 0: with the connected preference set and vpnActive false,
        // retryConnect runs; with the preference unset and the service running, refresh(0) runs
        // instead.
        switch (phase.ordinal()) {
            case 0:
                if (repo.isConnectedPreference()) {
                    if (vpnActive) {
                        TunnelState.markConnected();
                        vm.syncConnectionState();
                    } else {
                        vm.retryConnect();
                    }
                } else if (svcRunning || vpnActive) {
                    vm.refresh(0);
                } else {
                    vm.syncConnectionState();
                }
                return;

            case 1:
                // For ordinal 1 a connect job that is still active is left to finish; otherwise a
                // live VPN is marked connected, a running service is refreshed only when the
                // preference is unset, and with neither running the preference chooses between
                // retry and idle.
                if (vm.lockGuard.c()) return;
                if (vm.connectJob != null && vm.connectJob.isActive())
                    return;
                if (vpnActive) {
                    TunnelState.markConnected();
                    vm.syncConnectionState();
                    return;
                }
                if (svcRunning) {
                    if (!repo.isConnectedPreference()) {
                        vm.refresh(0);
                    }
                } else if (repo.isConnectedPreference()) {
                    vm.retryConnect();
                } else {
                    TunnelState.markIdle();
                    vm.syncConnectionState();
                }
                return;

            case 2:
                // For ordinal 2 only a fully stopped service and VPN changes the phase;
                // syncConnectionState runs in every case.
                if (!svcRunning && !vpnActive) {
                    if (repo.isConnectedPreference()) {
                        vm.retryConnect();
                    } else {
                        TunnelState.markIdle();
                    }
                }
                vm.syncConnectionState();
                return;

            case 3:
                if (vm.lockGuard.c()) return;
                // For ordinal 3, anything still running is refreshed rather than marked idle.
                if (svcRunning || vpnActive) {
                    vm.refresh(0);
                    return;
                }
                TunnelState.markIdle();
                vm.syncConnectionState();
                return;

            case 4:
                // For ordinal 4, a running service or VPN is refreshed; otherwise the saved
                // preference decides between retrying and just syncing.
                if (svcRunning || vpnActive) {
                    vm.refresh(0);
                    return;
                }
                if (repo.isConnectedPreference()) {
                    vm.retryConnect();
                } else {
                    vm.syncConnectionState();
                }
                return;

            default:
                // Reached for any ordinal above 4.
                throw new NoWhenBranchMatchedException();
        }
    }
}
