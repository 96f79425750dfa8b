// Stand-in for Compose UI's materializeModifier under its shrunk name: c(modifier, composer).
package c2;

public final class a_2 {
    public static o_2 c(androidx.compose.ui.Modifier modifier, q1.o_2 composer) {
        return new o_2(androidx.compose.ui.ComposedModifierKt.materializeModifier(composer.real, modifier));
    }
}
