// Stand-in for Compose UI's stringResource under its shrunk name: c0(id, composer).
package c0;

public final class j_2 {
    public static String c0(int id, q1.o_2 composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer.real, 0);
    }
}
