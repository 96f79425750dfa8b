// Stand-in for Compose UI's materializeModifier under a readable name (WireUtil): materialize(modifier, composer).
package modifier;

public final class ModifierFactory {
    public static androidx.compose.ui.Modifier materialize(androidx.compose.ui.Modifier modifier, compose.Composer composer) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(((q1.o_2) composer).real, modifier);
    }
}
