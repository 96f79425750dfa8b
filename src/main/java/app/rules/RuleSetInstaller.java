/*
 * Seeds a rulesets folder in the app's files directory from the app's assets under the same folder
 * name, one file for each name in RULE_SET_FILES. It returns that folder even when some copies
 * fail, so callers get the path regardless of the outcome.
 */
package app.rules;

import kotlin.collections.ArraysKt;
import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import d7.a_2;

import w3.p_2;
import w3.s_2;

public abstract class RuleSetInstaller {

    /**
     * These are the same 28 file names as in DnsConfigKt.RULE_SET_SPECS. Each one is both the
     * asset name under "rulesets/" and the name of the output file.
     */
    public static final List RULE_SET_FILES = ArraysKt.asList(new String[]{"geoip-cn.srs", "geoip-private.srs", "geosite-cn.srs", "geosite-private.srs", "geosite-apple.srs", "geosite-icloud.srs", "geosite-google.srs", "geosite-whatsapp.srs", "geosite-facebook.srs", "geosite-twitter.srs", "geosite-instagram.srs", "geosite-youtube.srs", "geosite-tiktok.srs", "geosite-netflix.srs", "geosite-telegram.srs", "geosite-naver.srs", "geosite-zoom.srs", "geosite-linkedin.srs", "geosite-geolocation-not-cn.srs", "geosite-tencent.srs", "geosite-jd.srs", "geosite-douyin.srs", "geosite-kuaishou.srs", "geosite-xiaohongshu.srs", "geosite-bilibili.srs", "geosite-pinduoduo.srs", "geosite-amap.srs", "geosite-baidu.srs"});

    // Copies every bundled rule set that is missing or empty into the app's files directory.
    public static File installRuleSets(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The folder is created before the loop so that each FileOutputStream has a parent
        // directory to write into.
        File file = new File(context.getFilesDir(), "rulesets");
        if (!file.exists()) {
            file.mkdirs();
        }
        AssetManager assets = context.getAssets();
        Iterator it = RULE_SET_FILES.iterator();
        while (it.hasNext()) {
            File file2 = new File(file, (String) it.next());
            // A file with a length above zero is left as it is, so a file that is already in place
            // is never overwritten here. A zero-length file, by contrast, is copied again.
            if (!file2.exists() || file2.length() <= 0) {
                try {
                    InputStream open = assets.open("rulesets/" + file2.getName());
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file2);
                        try {
                            Intrinsics.checkNotNull(open);
                            p_2.a(open, fileOutputStream);
                        } catch (Throwable copyError) {
                            s_2.b(fileOutputStream, copyError);
                            throw copyError;
                        }
                        // The output is closed only after the write succeeds, and the input is
                        // closed after the output, following the order of the nesting.
                        fileOutputStream.close();
                    } catch (Throwable writeError) {
                        s_2.b(open, writeError);
                        throw writeError;
                    }
                    open.close();
                } catch (Throwable th) {
                    // A failed copy leaves no partial file, so the next run copies it again. A
                    // failure for one file goes to a_2.createFailure instead of leaving the method, so the
                    // loop still tries the remaining files.
                    file2.delete();
                    a_2.createFailure(th);
                }
            }
        }
        return file;
    }
}
