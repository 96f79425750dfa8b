// Stand-in for Compose foundation's Spacer under its shrunk name: a(modifier, composer).
package a1;

public final class c_2 {
    public static void a(androidx.compose.ui.Modifier modifier, q1.o_2 composer) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer.real, 0);
        composer.sync();
    }
}
