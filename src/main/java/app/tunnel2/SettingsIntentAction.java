/*
 * Implements a7.a_2.invoke with two jobs, chosen by kind, reading its three untyped fields as that
 * job's inputs. Kind 0 runs NetworkHelper.queryUdp for a host against a server over a Network and
 * returns the resolved list. Any other kind opens the system settings screen that fits a
 * CompatibilityCheckItem's action kind, falls back to a ForeignAppStatus package name where
 * needed, and returns Unit.INSTANCE.
 */
package app.tunnel2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.net.Network;
import android.net.Uri;

import app.task.CompatibilityCheckItem;
import app.task.CompatibilityChecks;
import core.ForeignAppStatus;

import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class SettingsIntentAction implements a7.a_2 {
    public final int kind;
    public final Object first;

    public final Object second;
    public final Object third;

    public SettingsIntentAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // For kind 0, first, second and third must be a Network, a host String and a
                // server String; a field of another type throws ClassCastException here. A null
                // Network passes the cast.
                Network network = (Network) this.first;
                String host = (String) this.second;
                String server = (String) this.third;
                List list = NetworkHelper.defaultServers;
                Object queryResult;
                // A thrown error or an n6.Failure result yields the empty list o6.t_2.K, so this
                // branch never returns null.
                try {
                    queryResult = NetworkHelper.queryUdp(network, host, server);
                } catch (Throwable th) {
                    queryResult = d7.a_2.createFailure(th);
                }
                if (queryResult instanceof n6.Failure) {
                    queryResult = null;
                }
                List resolved = (List) queryResult;
                return resolved == null ? o6.t_2.K : resolved;
            }
            default: {
                CompatibilityCheckItem item = (CompatibilityCheckItem) this.first;
                ForeignAppStatus state = (ForeignAppStatus) this.second;
                Context context = (Context) this.third;
                Set permissions = CompatibilityChecks.chinaTimeZones;
                // state.packageName is read before item is null-checked, so a null state fails
                // first.
                String fallbackPackage = state.packageName;
                Intrinsics.checkNotNullParameter(item, "item");
                Intent intent = null;
                // Ordinal 0 opens nothing, 1 opens date settings, 2 opens locale settings and 3
                // opens app details. Any higher ordinal throws NoWhenBranchMatchedException.
                int ordinal = item.actionKind.ordinal();
                if (ordinal == 1) {
                    // The settings intents carry only an action string, plus data for the app
                    // details screen; none sets flags or extras.
                    intent = new Intent("android.settings.DATE_SETTINGS");
                } else if (ordinal == 2) {
                    intent = new Intent("android.settings.LOCALE_SETTINGS");
                } else if (ordinal == 3) {
                    // item.actionPackage takes priority over the status package. When both are
                    // null, ordinal 3 builds no intent and the method still returns Unit.INSTANCE.
                    // A package name p gives the data URI package:p.
                    String packageName = item.actionPackage;
                    if (packageName == null) {
                        packageName = fallbackPackage;
                    }
                    if (packageName != null) {
                        intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:".concat(packageName)));
                    }
                } else if (ordinal != 0) {
                    throw new NoWhenBranchMatchedException();
                }
                // Ordinal 0, and ordinal 3 without a package, leave intent null, so no activity is
                // started.
                if (intent != null) {
                    // Failure to start the activity, such as ActivityNotFoundException when
                    // nothing handles the intent, is caught and handed to d7.a_2.createFailure.
                    try {
                        context.startActivity(intent);
                    } catch (Throwable th2) {
                        d7.a_2.createFailure(th2);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
