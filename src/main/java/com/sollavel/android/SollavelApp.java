/*
 * Application class that prepares shared state before any activity runs. onCreate publishes the
 * instance, opens the subscription preferences (encrypted with keys held in the Android key store,
 * or a plain file under Robolectric), moves old unencrypted data across, and builds the
 * SubscriptionStore that MainActivity reads. It then creates storage directories, configures
 * libbox with the locale and paths, and launches a background coroutine on the scope built in the
 * constructor. Failures in libbox setup are logged and startup continues, while errors from the
 * key store and preferences setup propagate out of onCreate.
 */
package com.sollavel.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import app.tunnel.BackgroundTaskCoroutine;
import app.tunnel.InitFailureHandler;

import d7.a_2;

import io.nekohasekai.libbox.Libbox;
import io.nekohasekai.libbox.SetupOptions;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

import javax.crypto.KeyGenerator;

import k7.f0_2;
import k7.j1_2;
import k7.t_2;
import k7.z_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import l.t1_2;

import p7.c_2;

import r6.i_2;

import r7.d_2;
import r7.e_2;

import s5.n_2;

import app.bridge.SubscriptionStore;

public final class SollavelApp extends Application {

    /**
     * Assigned at the start of onCreate; stays null before that.
     */
    public static SollavelApp instance;

    /**
     * Built once in the constructor from a job, d_2.M and an InitFailureHandler, and used in
     * onCreate to launch the background coroutine.
     */
    public final c_2 scope;

    /**
     * Set only in onCreate; reading it earlier through getSubscriptionStore throws.
     */
    public SubscriptionStore subscriptionStore;

    public SollavelApp() {
        j1_2 job = z_2.b();
        e_2 defaultDispatcher = f0_2.a;
        i_2 context = a_2.P(job, d_2.M);
        t_2 handlerKey = t_2.K;
        scope = z_2.a(context.m(new InitFailureHandler(handlerKey, 0)));
    }

    /**
     * Maps the default locale to one of three libbox locale tags. Languages that fail the d0 check
     * against "zh" give "en_US". Otherwise the script "Hant", or the country TW, HK or MO, gives
     * "zh_TW": script "Hant" lowercases to "hant" and matches, and country "hk" uppercases to "HK"
     * and matches. Anything else, such as script "Hans" with country "CN", gives "zh_CN".
     */
    public static String localeTag() {
        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(lang, "getLanguage(...)");
        Locale ROOT = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(ROOT, "ROOT");
        String langLower = lang.toLowerCase(ROOT);
        Intrinsics.checkNotNullExpressionValue(langLower, "toLowerCase(...)");

        if (!j7.j_2.d0(langLower, "zh", false)) {
            return "en_US";
        }

        String script = locale.getScript();
        Intrinsics.checkNotNullExpressionValue(script, "getScript(...)");
        String scriptLower = script.toLowerCase(ROOT);
        Intrinsics.checkNotNullExpressionValue(scriptLower, "toLowerCase(...)");
        String country = locale.getCountry();
        Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
        String upperCountry = country.toUpperCase(ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCountry, "toUpperCase(...)");

        if (scriptLower.equals("hant") ||
                upperCountry.equals("TW") ||
                upperCountry.equals("HK") ||
                upperCountry.equals("MO")) {
            return "zh_TW";
        }

        return "zh_CN";
    }

    /**
     * Returns the store set in onCreate; throwUninitializedPropertyAccessException always throws,
     * so the trailing throw is never reached.
     */
    public final SubscriptionStore getSubscriptionStore() {
        SubscriptionStore store = this.subscriptionStore;
        if (store != null) {
            return store;
        }
        Intrinsics.throwUninitializedPropertyAccessException("subscriptionStore");
        throw null;
    }

    @Override
    public final void onCreate() {
        try {
            SharedPreferences encrypted;
            super.onCreate();
            // Published first so code called later in startup can reach the application through
            // the static field.
            instance = this;

            String fp = android.os.Build.FINGERPRINT;
            Intrinsics.checkNotNullExpressionValue(fp, "FINGERPRINT");
            boolean robolectric = j7.c_2.h0(fp, "robolectric", true)
                    || System.getProperty("robolectric") != null;
            // Under Robolectric no key store is touched and a plain preferences file with a _test
            // suffix stands in for the encrypted one.
            if (robolectric) {
                encrypted = getSharedPreferences(
                        "sollavel_subscription_encrypted_test", 0);
            } else {
                getApplicationContext();
                // Master-key spec under the alias "_androidx_security_master_key_"; purpose 3 is
                // PURPOSE_ENCRYPT | PURPOSE_DECRYPT, with 256-bit AES-GCM and no padding.
                KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder(
                        "_androidx_security_master_key_", 3)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setKeySize(256)
                        .build();
                if (keySpec == null) {
                    throw new NullPointerException("KeyGenParameterSpec was null after build() check");
                }
                final Object lock = c5.c_2.a;
                final int keySize = keySpec.getKeySize();
                // Each property of the spec is checked in turn (size 256, GCM only, purposes 3,
                // NoPadding, and a validity duration of at least one second when user
                // authentication is required), and any mismatch throws IllegalArgumentException.
                if (keySize == 256) {
                    final String[] blockModes = keySpec.getBlockModes();
                    final String[] expected = { "GCM" };
                    if (Arrays.equals(blockModes, expected)) {
                        final int purposes = keySpec.getPurposes();
                        if (purposes != 3) {
                            throw new IllegalArgumentException(
                                    "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + purposes);
                        }
                        final String[] padding = keySpec.getEncryptionPaddings();
                        final String[] expectedPadding = { "NoPadding" };
                        if (Arrays.equals(padding, expectedPadding)) {
                            final boolean uaReq = keySpec.isUserAuthenticationRequired();
                            if (!uaReq || keySpec.getUserAuthenticationValidityDurationSeconds() >= 1) {
                                // Holding the lock on c5.c_2.a means two threads cannot both find
                                // the alias missing and generate a key; an existing key is reused.
                                synchronized (c5.c_2.a) {
                                    final String alias = keySpec.getKeystoreAlias();
                                    final KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
                                    ks.load(null);
                                    if (!ks.containsAlias(alias)) {
                                        try {
                                            final KeyGenerator kg = KeyGenerator.getInstance(
                                                    "AES", "AndroidKeyStore");
                                            kg.init(keySpec);
                                            kg.generateKey();
                                        } catch (ProviderException pe) {
                                            // ProviderException is wrapped as a checked
                                            // GeneralSecurityException, which the outer catch
                                            // passes on through sneakyThrow.
                                            throw new GeneralSecurityException(pe.getMessage(), pe);
                                        }
                                    }
                                }
                            } else {
                                throw new IllegalArgumentException(
                                        "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                            }
                        } else {
                            throw new IllegalArgumentException(
                                    "invalid padding mode, want NoPadding got " + Arrays.toString(padding));
                        }
                    } else {
                        throw new IllegalArgumentException(
                                "invalid block mode, want GCM got " + Arrays.toString(blockModes));
                    }
                } else {
                    throw new IllegalArgumentException(
                            "invalid key size, want 256 bits got " + keySize + " bits");
                }
                String keystoreAlias = keySpec.getKeystoreAlias();
                int configInit = x5.a_2.a;
                n_2.g(x5.c_2.b);
                if (!w5.a_2.a()) {
                    a6.d_2[] keyTypes = {new a6.d_2(s5.c_2.class, 11)};
                    n_2.e(new t5.e_2(e6.f0_2.class, keyTypes, 8), true);
                }
                t5.a_2.a();
                Context ctx2 = getApplicationContext();
                t1_2 builder = new t1_2();
                // The keyset that encrypts preference names uses AES256_SIV, which is
                // deterministic, so the same name always produces the same stored name and lookups
                // can find it.
                builder.f = s5.b_2.a("AES256_SIV");
                if (ctx2 == null) {
                    throw new IllegalArgumentException("need an Android context");
                }
                builder.a = ctx2;
                builder.b = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
                builder.c = "sollavel_subscription_encrypted";
                String str = "android-keystore://" + keystoreAlias;
                if (!str.startsWith("android-keystore://")) {
                    throw new IllegalArgumentException("key URI must start with android-keystore://");
                }
                builder.d = str;
                // The keyset is read under the key manager's own lock; it is tied to the key-store
                // master key through the android-keystore URI.
                y5.a_2 keyManager = builder.a();
                a6.a_2 keyKeysetHandle;
                synchronized (keyManager) {
                    keyKeysetHandle = keyManager.a.c();
                }
                t1_2 builder2 = new t1_2();
                // The keyset for preference values uses AES256_GCM and is kept in the same
                // preferences file under its own entry name.
                builder2.f = s5.b_2.a("AES256_GCM");
                builder2.a = ctx2;
                builder2.b = "__androidx_security_crypto_encrypted_prefs_value_keyset__";
                builder2.c = "sollavel_subscription_encrypted";
                String str2 = "android-keystore://" + keystoreAlias;
                if (!str2.startsWith("android-keystore://")) {
                    throw new IllegalArgumentException("key URI must start with android-keystore://");
                }
                builder2.d = str2;
                y5.a_2 valueManager = builder2.a();
                a6.a_2 valueKeysetHandle;
                synchronized (valueManager) {
                    valueKeysetHandle = valueManager.a.c();
                }
                s5.c_2 daead = (s5.c_2) keyKeysetHandle.A(s5.c_2.class);
                s5.a_2 aead = (s5.a_2) valueKeysetHandle.A(s5.a_2.class);
                SharedPreferences sp = ctx2.getSharedPreferences("sollavel_subscription_encrypted", 0);
                // The encrypted wrapper stores its data in the file
                // "sollavel_subscription_encrypted", encrypting values with the GCM keyset and
                // names with the SIV keyset.
                encrypted = new c5.b_2(sp, aead, daead);
            }

            // Move data from the old unencrypted preferences into the encrypted ones.
            boolean robolectric2 = j7.c_2.h0(fp, "robolectric", true)
                    || System.getProperty("robolectric") != null;
            if (!robolectric2) {
                SharedPreferences encryptedPrefs = encrypted;
                SharedPreferences legacy =
                        getSharedPreferences("sollavel_subscription", 0);
                // Migration runs only when the legacy file holds subscription_raw. If the
                // encrypted file already has that key, it wins and the legacy file is only
                // cleared; otherwise each of the six keys that is non-null is copied before the
                // legacy file is cleared.
                if (legacy.contains("subscription_raw")) {
                    if (encryptedPrefs.contains("subscription_raw")) {
                        legacy.edit().clear().apply();
                    } else {
                        SharedPreferences.Editor migEd = encryptedPrefs.edit();
                        String v1 = legacy.getString("subscription_url", null);
                        if (v1 != null) migEd.putString("subscription_url", v1);
                        String v2 = legacy.getString("subscription_raw", null);
                        if (v2 != null) migEd.putString("subscription_raw", v2);
                        String v3 = legacy.getString("subscription_tags_json", null);
                        if (v3 != null) migEd.putString("subscription_tags_json", v3);
                        Set<String> v4 = legacy.getStringSet("subscription_tags", null);
                        if (v4 != null) migEd.putStringSet("subscription_tags", v4);
                        String v5 = legacy.getString("selected_node", null);
                        if (v5 != null) migEd.putString("selected_node", v5);
                        String v6 = legacy.getString("proxy_mode", null);
                        if (v6 != null) migEd.putString("proxy_mode", v6);
                        migEd.apply();
                        legacy.edit().clear().apply();
                    }
                }
            }

            Intrinsics.checkNotNull(encrypted);
            // Built on whichever preferences were chosen above, so under Robolectric the store
            // works on the plain test file.
            subscriptionStore = new SubscriptionStore(18, encrypted);

            java.io.File filesDir = getFilesDir();
            Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
            filesDir.mkdirs();
            java.io.File externalFilesDir = getExternalFilesDir(null);
            // getExternalFilesDir returns null when shared storage is unavailable, so the cache
            // directory serves as the working path instead.
            if (externalFilesDir == null) {
                externalFilesDir = getCacheDir();
            }
            // All three directories are created up front because their paths are passed to libbox
            // below.
            externalFilesDir.mkdirs();
            getCacheDir().mkdirs();

            // setLocale
            Object unit;
            // The result is kept as Unit or as a failure object; a non-null throwable from
            // n6.j_2.a triggers the en_US fallback, and a failure of the fallback is discarded.
            try {
                io.nekohasekai.libbox.Libbox.setLocale(localeTag());
                unit = Unit.INSTANCE;
            } catch (Throwable t) {
                unit = a_2.createFailure(t);
            }
            Throwable err1 = n6.j_2.a(unit);
            if (err1 != null) {
                Log.w("SollavelApp", "libbox setLocale failed, fallback en_US", err1);
                try {
                    io.nekohasekai.libbox.Libbox.setLocale("en_US");
                } catch (Throwable ignored) {
                    a_2.createFailure(ignored);
                }
            }

            // setup
            Object unit2;
            try {
                // Base path is the files directory, working path the external files directory or
                // cache, temp path the cache, and the log is capped at 3000 lines.
                SetupOptions setupOptions = new SetupOptions();
                setupOptions.setBasePath(filesDir.getPath());
                setupOptions.setWorkingPath(externalFilesDir.getPath());
                setupOptions.setTempPath(getCacheDir().getPath());
                setupOptions.setFixAndroidStack(true);
                setupOptions.setLogMaxLines(3000L);
                setupOptions.setDebug(false);
                setupOptions.setCrashReportSource("SollavelAndroid");
                Libbox.setup(setupOptions);
                unit2 = Unit.INSTANCE;
            } catch (Throwable t) {
                unit2 = a_2.createFailure(t);
            }
            Throwable err2 = n6.j_2.a(unit2);
            // A setup failure is only logged, so the background task below still starts.
            if (err2 != null) {
                Log.e("SollavelApp", "libbox setup failed", err2);
            }

            z_2.p(
                    scope,
                    null,
                    new BackgroundTaskCoroutine(this, null, 0),
                    3
            );
        } catch (Throwable thrown) {
            // Checked exceptions from KeyStore.load, key generation and the keyset reads reach
            // this catch and are rethrown unchanged; the cast in sneakyThrow is erased at runtime,
            // so no wrapping happens.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the key store setup without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
