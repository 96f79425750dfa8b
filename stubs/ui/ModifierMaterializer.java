// Stand-in for Compose UI's materializeModifier under a readable name.
package ui;

public final class ModifierMaterializer {
    public static androidx.compose.ui.Modifier materialize(androidx.compose.ui.Modifier modifier, q1.o_2 composer) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer.real, modifier);
    }
}
