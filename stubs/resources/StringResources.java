// Stand-in for Compose UI's stringResource under a readable name: string(id, composer).
package resources;

public final class StringResources {
    public static String string(int id, q1.o_2 composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer.real, 0);
    }
}
