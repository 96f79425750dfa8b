/*
 * Implements a7.a_2.invoke with two jobs, chosen by kind. Kind 0 acts only when the VPN service's
 * tunnel is inactive and autoConnect() is true. It then builds TunnelLaunchParams from the stored
 * subscription and the node and proxy mode saved in SharedPreferences, and passes a
 * VpnSuspendLambda holding them to k7.z_2.p with the service's scope. Any other kind calls W on a
 * c.i_2 target with the camera permission string. Both kinds return Unit.INSTANCE.
 */
package app.tunnel2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.bridge.SubscriptionStore;
import app.tunnel.RoutingMode;
import app.subscription2.StoredSubscription;
import app.vpn.VpnSuspendLambda;
import com.sollavel.android.SollavelApp;
import com.sollavel.android.tunnel.SollavelVpnService;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Locale;

public final class LaunchConfigTask implements a7.a_2 {
    public final int kind;
    public final Object target;

    public LaunchConfigTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        TunnelLaunchParams tunnelLaunchParams = null;
        switch (this.kind) {
            case 0: {
                SollavelVpnService sollavelVpnService = (SollavelVpnService) this.target;
                if (!sollavelVpnService.tunnelActive) {
                    SollavelApp app = SollavelApp.instance;
                    if (app.getSubscriptionStore().autoConnect()) {
                        SubscriptionStore settings = app.getSubscriptionStore();
                        StoredSubscription subscription = settings.loadSubscription();
                        if (subscription != null) {
                            List subNodeTags = subscription.nodeTags;
                            SharedPreferences sharedPreferences = (SharedPreferences) settings.target;
                            String value = sharedPreferences.getString("selected_node", null);
                            // A saved node is used only while it is still among the subscription's
                            // node tags. A stale or missing value falls back to o6.l_2.G0 over the
                            // tags, and a null from that stops the launch.
                            String selectedNode = value != null && subNodeTags.contains(value) ? value : null;
                            String node = selectedNode == null ? (String) o6.l_2.G0(subNodeTags) : selectedNode;
                            if (node != null) {
                                String rawSubscription = subscription.rawContent;
                                SharedPreferences sharedPreferences2 = (SharedPreferences) settings.target;
                                String proxyMode = sharedPreferences2.getString("proxy_mode", null);
                                // Lowercasing with Locale.ROOT keeps the match independent of the
                                // device locale: "Global" and "GLOBAL" both select GLOBAL, while
                                // any other value, or no saved value, selects RULE.
                                String normalizedMode = proxyMode != null ? proxyMode.toLowerCase(Locale.ROOT) : null;
                                RoutingMode mode = Intrinsics.areEqual(normalizedMode, "global") ? RoutingMode.GLOBAL : RoutingMode.RULE;
                                tunnelLaunchParams = new TunnelLaunchParams(rawSubscription, node, mode);
                            }
                        }
                        // tunnelLaunchParams stays null when there is no subscription or no node,
                        // and then nothing is launched.
                        if (tunnelLaunchParams != null) {
                            k7.z_2.p(
                                    sollavelVpnService.scope,
                                    null,
                                    new VpnSuspendLambda(sollavelVpnService, tunnelLaunchParams, null, 19),
                                    3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                ((c.i_2) this.target).W("android.permission.CAMERA");
                return Unit.INSTANCE;
        }
    }
}
