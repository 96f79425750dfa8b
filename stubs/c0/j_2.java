// Stand-in for merged statics under their shrunk name: c0(id, composer) = Compose UI's stringResource,
// q(context, permission) = androidx.core's ContextCompat.checkSelfPermission, a_3 = CameraX's main-thread executor instance.
package c0;

public final class j_2 {
    /**
     * Nothing in this class sets a_3, whereas CameraX's mainThreadExecutor creates its instance on
     * first call.
     */
    public static e_2 a_3;

    public static String c0(int id, q1.o_2 composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer.real, 0);
    }

    public static int q(android.content.Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
