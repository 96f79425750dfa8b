// Stand-in for the native proxy core's entry class (io.nekohasekai.libbox.Libbox): it keeps what it is given.
package io.nekohasekai.libbox;

public final class Libbox {
    static volatile String locale;
    static volatile SetupOptions options;

    /** The core's version text (the stand-in's own). */
    public static String version() {
        return "stand-in";
    }

    public static void setLocale(String tag) {
        locale = tag;
    }

    public static void setup(SetupOptions setupOptions) throws Exception {
        options = setupOptions;
    }

    /** A core for the config (JSON); the platform is asked for the tun when it starts. */
    public static BoxService newService(String configContent, PlatformInterface platformInterface) throws Exception {
        return new BoxService(configContent, platformInterface);
    }
}
