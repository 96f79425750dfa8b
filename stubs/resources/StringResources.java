// Stand-in for Compose UI's stringResource under a readable name: string(id, composer), stringResource(id, composer)
// (the same); checkNotNull(value, message) = androidx.core's Preconditions.checkNotNull.
package resources;

public final class StringResources {
    public static String string(int id, q1.o_2 composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer.real, 0);
    }

    public static String stringResource(int id, compose.Composer composer) {
        return string(id, (q1.o_2) composer);
    }

    public static <T> T checkNotNull(T value, Object message) {
        return androidx.core.util.Preconditions.checkNotNull(value, message);
    }
}
