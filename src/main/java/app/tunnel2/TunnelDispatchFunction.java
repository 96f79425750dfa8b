/*
 * Implements the two-argument a7.e_2.d with four behaviours, chosen by kind. Kind 0 reacts to a
 * change of Network on a SollavelVpnService by cancelling and replacing its stateJob. Kind 1 and
 * the default kind pass their target and a q1.o_2 to AppHelpers.appsSettingsList or
 * ScreenHost.content. Kind 2 updates an integer count against the elements held by an o7.o_2
 * collector, throwing when an emitting job is not under the collecting job.
 */
package app.tunnel2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.net.Network;

import app.ui.AppHelpers;
import app.ui.ScreenHost;
import app.vpn.VpnSuspendLambda;
import com.sollavel.android.tunnel.SollavelVpnService;

public final class TunnelDispatchFunction implements a7.e_2 {
    public final int kind;
    public final Object target;

    public TunnelDispatchFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public TunnelDispatchFunction(kotlin.Function function, int arity, int kind) {
        this.kind = kind;
        this.target = function;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                SollavelVpnService sollavelVpnService = (SollavelVpnService) this.target;
                Network network = (Network) obj;
                Network network2 = (Network) obj2;
                // The state job is relaunched only when the tunnel is both ready and active, the
                // new network is non-null, and Intrinsics.areEqual(network, network2) is false. Otherwise the
                // call returns without side effects.
                if (sollavelVpnService.tunnelReady
                        && sollavelVpnService.tunnelActive
                        && network2 != null
                        && !Intrinsics.areEqual(network, network2)) {
                    // The old job is asked to cancel before its reference is overwritten, so it is
                    // not left running with no reference kept.
                    kotlinx.coroutines.Job stateJob = sollavelVpnService.stateJob;
                    if (stateJob != null) {
                        stateJob.cancel(null);
                    }
                    sollavelVpnService.stateJob =
                            k7.z_2.p(
                                    sollavelVpnService.scope,
                                    null,
                                    new VpnSuspendLambda(sollavelVpnService, null, 20),
                                    3);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                a7.c_2 function = (a7.c_2) this.target;
                // obj must be a q1.o_2 and obj2 a Number. obj2's value is not passed on, and
                // appsSettingsList always gets q1.d_2.U(7).
                q1.o_2 composer = (q1.o_2) obj;
                ((Number) obj2).intValue();
                AppHelpers.appsSettingsList(function, composer, q1.d_2.U(7));
                break;
            }
            case 2: {
                o7.o_2 collector = (o7.o_2) this.target;
                // obj brings a count in. The returned Integer is that count plus one for a
                // matching element, or Integer.MIN_VALUE for a mismatch.
                int intValue = ((Number) obj).intValue();
                r6.g_2 element = (r6.g_2) obj2;
                r6.h_2 key = element.getKey();
                // current is what collector.O holds for the same key; outside the k7.t_2.L case,
                // elements are compared by identity, not with equals.
                r6.g_2 current = collector.O.f(key);
                if (key == k7.t_2.L) {
                    k7.u0_2 collectJob = (k7.u0_2) current;
                    k7.u0_2 emissionJob = (k7.u0_2) element;
                    // Walk up through scope coroutines until the collecting job is reached.
                    while (true) {
                        k7.u0_2 parent = null;
                        if (emissionJob == null) {
                            emissionJob = null;
                            break;
                        }
                        // The walk stops at collectJob or at the first job that is not a p7.p_2.
                        // Each p7.p_2 step moves to the parent read through k7.b1_2.L, and a
                        // missing handle ends the walk at null.
                        if (emissionJob == collectJob || !(emissionJob instanceof p7.p_2)) {
                            break;
                        }
                        p7.p_2 scopeCoroutine = (p7.p_2) emissionJob;
                        k7.k_2 handle = (k7.k_2) k7.b1_2.L.get(scopeCoroutine);
                        if (handle != null) {
                            parent = handle.getParent();
                        }
                        emissionJob = parent;
                    }
                    // If the walk reaches null while collectJob is non-null, the two differ and
                    // IllegalStateException is thrown. If both are null, the check passes and the
                    // count is not incremented.
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    if (collectJob != null) {
                        intValue++;
                    }
                } else if (element == current) {
                    intValue++;
                } else {
                    // A mismatch sets the count to Integer.MIN_VALUE. Later increments leave it
                    // negative, so it never looks like a count of matches.
                    intValue = Integer.MIN_VALUE;
                }
                return Integer.valueOf(intValue);
            }
            default: {
                y1.a_2 state = (y1.a_2) this.target;
                q1.o_2 composer = (q1.o_2) obj;
                ((Number) obj2).intValue();
                // As in kind 1, obj2 must be a Number whose value is ignored, and content always
                // gets q1.d_2.U(7).
                ScreenHost.content(state, composer, q1.d_2.U(7));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
