/*
 * Holds a fixed catalog of fourteen foreign apps, built once in the static initializer, and
 * reports which are installed. findInstalledApps probes each app's packages with the package
 * manager in listed order, records the first one found in a ForeignAppStatus, and returns the
 * statuses sorted through PriorityComparator, which puts installed apps ahead of missing ones.
 */
package app.task;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.pm.PackageManager;

import app.focus.DelegatingComparator;

import core.ForeignAppStatus;

import com.sollavel.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o6.t_2;

public abstract class ForeignApps {
    /**
     * Catalog in listed order before sorting; each entry is a ForeignApp.
     */
    public static final List apps;

    static {
        // Two packages, probed in this order, so com.whatsapp is chosen when both are installed.
        ForeignApp foreignApp = new ForeignApp("whatsapp", R.string.foreign_app_whatsapp, ArraysKt.asList(new String[]{"com.whatsapp", "com.whatsapp.w4b"}), ForeignAppProfile.GENERIC, ArraysKt.asList(new Integer[]{Integer.valueOf(R.string.check_tip_whatsapp_scam), Integer.valueOf(R.string.check_tip_whatsapp_warmup)}));
        // The only entry with the TIKTOK profile, which adds the SIM check to its report.
        ForeignApp foreignApp2 = new ForeignApp("tiktok", R.string.foreign_app_tiktok, ArraysKt.asList(new String[]{"com.zhiliaoapp.musically", "com.ss.android.ugc.trill"}), ForeignAppProfile.TIKTOK, ArraysKt.asList(new Integer[]{Integer.valueOf(R.string.check_tip_account_warmup), Integer.valueOf(R.string.check_tip_scam_codes)}));
        Integer numValueOf = Integer.valueOf(R.string.check_tip_account_warmup);
        Integer numValueOf2 = Integer.valueOf(R.string.check_tip_scam_codes);
        ForeignApp foreignApp3 = new ForeignApp("facebook", R.string.foreign_app_facebook, ArraysKt.asList(new String[]{"com.facebook.katana", "com.facebook.lite"}), ForeignAppProfile.GENERIC, ArraysKt.asList(new Integer[]{numValueOf, numValueOf2}));
        ForeignAppProfile foreignAppProfile = ForeignAppProfile.GOOGLE;
        List listYoutube = CollectionsKt.listOf("com.google.android.youtube");
        // Entries with no tips of their own share this one value as tipRes.
        t_2 t_2Var = t_2.K;
        // YouTube, Gemini, Gmail and Google Maps use the GOOGLE profile, which adds the location
        // check and the Google location tip.
        ForeignApp foreignApp4 = new ForeignApp("youtube", R.string.foreign_app_youtube, listYoutube, foreignAppProfile, t_2Var);
        ForeignApp foreignApp5 = new ForeignApp("gemini", R.string.foreign_app_gemini, ArraysKt.asList(new String[]{"com.google.android.apps.bard", "com.google.android.apps.gemini"}), foreignAppProfile, t_2Var);
        ForeignAppProfile foreignAppProfile2 = ForeignAppProfile.GENERIC;
        ForeignApp foreignApp6 = new ForeignApp("chatgpt", R.string.foreign_app_chatgpt, CollectionsKt.listOf("com.openai.chatgpt"), foreignAppProfile2, t_2Var);
        Integer numValueOf3 = Integer.valueOf(R.string.check_tip_account_warmup);
        Integer numValueOf4 = Integer.valueOf(R.string.check_tip_scam_codes);
        ForeignApp foreignApp7 = new ForeignApp("instagram", R.string.foreign_app_instagram, CollectionsKt.listOf("com.instagram.android"), foreignAppProfile2, ArraysKt.asList(new Integer[]{numValueOf3, numValueOf4}));
        ForeignApp foreignApp8 = new ForeignApp("linkedin", R.string.foreign_app_linkedin, CollectionsKt.listOf("com.linkedin.android"), foreignAppProfile2, CollectionsKt.listOf(Integer.valueOf(R.string.check_tip_account_warmup)));
        ForeignApp foreignApp9 = new ForeignApp("telegram", R.string.foreign_app_telegram, ArraysKt.asList(new String[]{"org.telegram.messenger", "org.telegram.messenger.web"}), foreignAppProfile2, ArraysKt.asList(new Integer[]{Integer.valueOf(R.string.check_tip_telegram_scam), Integer.valueOf(R.string.check_tip_account_warmup)}));
        ForeignApp foreignApp10 = new ForeignApp("x", R.string.foreign_app_x, CollectionsKt.listOf("com.twitter.android"), foreignAppProfile2, ArraysKt.asList(new Integer[]{Integer.valueOf(R.string.check_tip_account_warmup), Integer.valueOf(R.string.check_tip_scam_codes)}));
        ForeignApp foreignApp11 = new ForeignApp("gmail", R.string.foreign_app_gmail, CollectionsKt.listOf("com.google.android.gm"), foreignAppProfile, t_2Var);
        ForeignAppProfile foreignAppProfile3 = ForeignAppProfile.GENERIC;
        // Order here sets the order of statuses before sorting.
        apps = ArraysKt.asList(new ForeignApp[]{foreignApp, foreignApp2, foreignApp3, foreignApp4, foreignApp5, foreignApp6, foreignApp7, foreignApp8, foreignApp9, foreignApp10, foreignApp11, new ForeignApp("google_maps", R.string.foreign_app_google_maps, CollectionsKt.listOf("com.google.android.apps.maps"), foreignAppProfile, t_2Var), new ForeignApp("discord", R.string.foreign_app_discord, CollectionsKt.listOf("com.discord"), foreignAppProfile3, ArraysKt.asList(new Integer[]{Integer.valueOf(R.string.check_tip_account_warmup), Integer.valueOf(R.string.check_tip_scam_codes)})), new ForeignApp("spotify", R.string.foreign_app_spotify, CollectionsKt.listOf("com.spotify.music"), foreignAppProfile3, t_2Var)});
        ArrayList arrayList = new ArrayList();
        Iterator it = apps.iterator();
        while (it.hasNext()) {
            o6.r_2.B0(((ForeignApp)it.next()).packages, arrayList);
        }
        o6.l_2.D0(arrayList);
    }

    /**
     * Uses the Context only for its package manager; returns one ForeignAppStatus per catalog
     * entry.
     */
    public static List findInstalledApps(Context context) {
        Object next;
        PackageManager packageManager = context.getPackageManager();
        List<ForeignApp> list = apps;
        ArrayList arrayList = new ArrayList(o6.n_2.z0(list, 10));
        for (ForeignApp foreignApp : list) {
            Iterator it = foreignApp.packages.iterator();
            // The first package of the app that is installed, or null
            while (true) {
                // Reset on each pass, so running out of packages leaves null.
                next = null;
                if (!it.hasNext()) {
                    break;
                }
                Object packageName = it.next();
                try {
                    // Flags 0 request only basic package info; NameNotFoundException signals the
                    // package is not installed, and the catch moves on to the next name.
                    packageManager.getPackageInfo((String)packageName, 0);
                    next = packageName;
                    break;
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
            String str = (String)next;
            // installed is true exactly when a package was found. Example: with only
            // com.whatsapp.w4b present, com.whatsapp throws, the second probe succeeds, and the
            // status holds true and com.whatsapp.w4b.
            arrayList.add(new ForeignAppStatus(foreignApp, str != null, str));
        }
        // PriorityComparator is wrapped in a DelegatingComparator with argument 2 before sorting.
        return o6.l_2.P0(arrayList, new DelegatingComparator(2, new PriorityComparator()));
    }
}
