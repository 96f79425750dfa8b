/*
 * Builds the compatibility report for one foreign app from device and routing state.
 * buildCompatibilityReport always adds a routing, a time zone and a locale item in that order,
 * then branches on the app's profile: TIKTOK adds a location permission check when a package is
 * known plus a SIM check, GOOGLE adds only the location check, and GENERIC adds neither. Each
 * branch also adds its own tip resource ids, and the app's own tips are handled after them.
 * checkLocationPermission is shared by the TIKTOK and GOOGLE branches.
 */
package app.task;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;
import android.content.Context;
import android.os.LocaleList;
import android.telephony.TelephonyManager;

import app.tunnel.RoutingMode;
import app.tunnel2.BypassAppList;

import com.sollavel.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import kotlin.NoWhenBranchMatchedException;

public abstract class CompatibilityChecks {
    /**
     * Time zone ids that produce the time zone warning with no further test.
     */
    public static final Set chinaTimeZones = SetsKt.setOf(new String[]{"Asia/Shanghai", "Asia/Chongqing", "Asia/Harbin", "Asia/Urumqi"});
    /**
     * Ids in this set pass the time zone check even if they would match the +08 offset tests
     * below.
     */
    public static final Set hongKongTimeZones = SetsKt.setOf(new String[]{"Asia/Hong_Kong", "Asia/Macau", "Asia/Macao", "Asia/Taipei"});

    /**
     * The package's grant state is read for both location permissions; 0 is
     * PackageManager.PERMISSION_GRANTED. Either grant gives a WARN item whose action opens that
     * package's app details; with neither, a PASS item with no action is returned.
     */
    public static CompatibilityCheckItem checkLocationPermission(Context context, String str) {
        boolean fineGranted = context.getPackageManager().checkPermission("android.permission.ACCESS_FINE_LOCATION", str) == 0;
        boolean coarseGranted = context.getPackageManager().checkPermission("android.permission.ACCESS_COARSE_LOCATION", str) == 0;
        return (fineGranted || coarseGranted) ? new CompatibilityCheckItem(R.string.check_location_title, R.string.check_location_granted, Severity.WARN, ActionKind.OPEN_APP_DETAILS, str) : new CompatibilityCheckItem(R.string.check_location_title, R.string.check_location_ok, Severity.PASS, null, 24);
    }

    /**
     * str is the package found on the device or null; z and proxyMode decide the routing item.
     * Items go into arrayList in check order and tip string ids into arrayList2.
     */
    public static CompatibilityReport buildCompatibilityReport(Context context, ForeignApp foreignApp, String str, boolean z, RoutingMode proxyMode) {
        CompatibilityCheckItem item;
        CompatibilityCheckItem compatibilityCheckItem;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Three outcomes: z false gives INFO with the need-VPN detail; otherwise FAIL only when
        // the package is known, proxyMode is RULE and BypassAppList.bypassPackages holds it, and
        // PASS in every other case.
        arrayList.add(!z ? new CompatibilityCheckItem(R.string.check_routing_title, R.string.check_routing_need_vpn, Severity.INFO, null, 24) : (str == null || proxyMode != RoutingMode.RULE || !BypassAppList.bypassPackages.contains(str)) ? new CompatibilityCheckItem(R.string.check_routing_title, R.string.check_routing_ok, Severity.PASS, null, 24) : new CompatibilityCheckItem(R.string.check_routing_title, R.string.check_routing_bypassed, Severity.FAIL, null, 24));
        TimeZone timeZone = TimeZone.getDefault();
        String iD = timeZone.getID();
        // The default zone's id decides the item: a listed China id warns at once, a listed Hong
        // Kong id passes, and any other id warns only if it passes the GMT+08 or UTC+08 tests
        // through j7.j_2.d0 or equals Etc/GMT-8 ignoring case.
        if (!chinaTimeZones.contains(iD)) {
            // Etc/GMT-8 is eight hours ahead of UTC, since Etc zone names use an inverted sign, so
            // it is caught along with the +08 forms.
            compatibilityCheckItem = (!hongKongTimeZones.contains(iD) && (j7.j_2.d0(iD, "GMT+08", true) || j7.j_2.d0(iD, "UTC+08", true) || iD.equalsIgnoreCase("Etc/GMT-8"))) ? new CompatibilityCheckItem(R.string.check_timezone_title, R.string.check_timezone_china, Severity.WARN, ActionKind.OPEN_DATE_SETTINGS, 16) : new CompatibilityCheckItem(R.string.check_timezone_title, R.string.check_timezone_ok, Severity.PASS, null, 24);
        } else {
            compatibilityCheckItem = new CompatibilityCheckItem(R.string.check_timezone_title, R.string.check_timezone_china, Severity.WARN, ActionKind.OPEN_DATE_SETTINGS, 16);
        }
        arrayList.add(compatibilityCheckItem);
        String languageTags = LocaleList.getDefault().toLanguageTags();
        Locale locale = Locale.ROOT;
        // Lowercasing with Locale.ROOT keeps the result the same under any default locale, such as
        // Turkish, where the usual rule changes the letter i.
        String lowerCase = languageTags.toLowerCase(locale);
        boolean hasChineseTag = false;
        // The whole comma-joined tag list is searched for zh-hans or zh-cn first; only if both
        // miss are the tags looked at one by one.
        if (j7.c_2.h0(lowerCase, "zh-hans", false) || j7.c_2.h0(lowerCase, "zh-cn", false)) {
            item = new CompatibilityCheckItem(R.string.check_locale_title, R.string.check_locale_china, Severity.WARN, ActionKind.OPEN_LOCALE_SETTINGS, 16);
        } else {
            // Tags from toLanguageTags are comma separated, so splitting on ',' yields one entry
            // per preferred locale.
            List tags = j7.c_2.v0(lowerCase, new char[]{','});
            if (!tags.isEmpty()) {
                Iterator it = tags.iterator();
                while (it.hasNext()) {
                    String tag = j7.c_2.C0((String) it.next()).toString();
                    // A tag flags the locale when it is exactly "zh" or passes the "zh-hans" test;
                    // the first match ends the loop.
                    if (Intrinsics.areEqual(tag, "zh") || j7.j_2.d0(tag, "zh-hans", false)) {
                        hasChineseTag = true;
                        break;
                    }
                }
            }
            if (hasChineseTag) {
                item = new CompatibilityCheckItem(R.string.check_locale_title, R.string.check_locale_china, Severity.WARN, ActionKind.OPEN_LOCALE_SETTINGS, 16);
            } else {
                // Last fallback is the default Locale: language zh with script Hans, or zh with
                // country CN, warns. At this step zh_TW has language zh but no Hans script and
                // country TW, so the item passes.
                Locale locale2 = Locale.getDefault();
                boolean isHans = j7.j_2.Z(locale2.getScript(), "Hans");
                boolean isZh = j7.j_2.Z(locale2.getLanguage(), "zh");
                boolean isCn = j7.j_2.Z(locale2.getCountry(), "CN");
                if ((isZh && isHans) || (isZh && isCn)) {
                    item = new CompatibilityCheckItem(R.string.check_locale_title, R.string.check_locale_china, Severity.WARN, ActionKind.OPEN_LOCALE_SETTINGS, 16);
                } else {
                    item = new CompatibilityCheckItem(R.string.check_locale_title, R.string.check_locale_ok, Severity.PASS, null, 24);
                }
            }
        }
        arrayList.add(item);
        // Branches follow ForeignAppProfile declaration order: 0 is GENERIC, 1 TIKTOK, 2 GOOGLE,
        // so reordering that enum changes which checks run.
        int iOrdinal = foreignApp.profile.ordinal();
        if (iOrdinal == 0) {
            arrayList2.add(Integer.valueOf(R.string.check_tip_generic_in_app));
        } else if (iOrdinal == 1) {
            // Without a package name there is nothing to ask the package manager about, so the
            // location item is left out.
            if (str != null) {
                arrayList.add(checkLocationPermission(context, str));
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(TelephonyManager.class);
            CompatibilityCheckItem simItem;
            // No telephony service gives an INFO item with the unknown detail.
            if (telephonyManager == null) {
                simItem = new CompatibilityCheckItem(R.string.check_sim_title, R.string.check_sim_unknown, Severity.INFO, null, 24);
            } else if (telephonyManager.getSimState() != 5) {
                // 5 is TelephonyManager.SIM_STATE_READY
                simItem = new CompatibilityCheckItem(R.string.check_sim_title, R.string.check_sim_none, Severity.PASS, null, 24);
            } else {
                String simOperator = telephonyManager.getSimOperator();
                if (simOperator == null) {
                    // A null operator becomes "" so the string tests below receive a non-null
                    // value.
                    simOperator = "";
                }
                // Tested in order: an operator that passes the "460" test warns, one that passes
                // j7.c_2.p0 gives INFO with the unknown detail, and anything else passes; none of
                // these items carries an action.
                simItem = j7.j_2.d0(simOperator, "460", false) ? new CompatibilityCheckItem(R.string.check_sim_title, R.string.check_sim_china, Severity.WARN, null, 24) : j7.c_2.p0(simOperator) ? new CompatibilityCheckItem(R.string.check_sim_title, R.string.check_sim_unknown, Severity.INFO, null, 24) : new CompatibilityCheckItem(R.string.check_sim_title, R.string.check_sim_ok, Severity.PASS, null, 24);
            }
            arrayList.add(simItem);
            arrayList2.add(Integer.valueOf(R.string.check_tip_tiktok_ads));
            arrayList2.add(Integer.valueOf(R.string.check_tip_tiktok_language));
        } else {
            if (iOrdinal != 2) {
                // Only three profiles exist, so this is reached only if a profile is added without
                // a branch here.
                throw new NoWhenBranchMatchedException();
            }
            if (str != null) {
                arrayList.add(checkLocationPermission(context, str));
            }
            arrayList2.add(Integer.valueOf(R.string.check_tip_google_location));
        }
        // Runs after the profile branch, with the app's tipRes and the tip list as arguments.
        o6.r_2.B0(foreignApp.tipRes, arrayList2);
        return new CompatibilityReport(arrayList, arrayList2);
    }
}
