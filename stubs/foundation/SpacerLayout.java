// Stand-in for Compose foundation's Spacer under a readable name: spacer(modifier, composer).
package foundation;

public final class SpacerLayout {
    public static void spacer(androidx.compose.ui.Modifier modifier, q1.o_2 composer) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer.real, 0);
        composer.sync();
    }
}
