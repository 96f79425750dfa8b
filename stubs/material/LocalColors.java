// Stand-in for material3's LocalColorScheme under a readable name: read through the composer adapter, it gives a ThemeColors.
package material;

public final class LocalColors {
    public static final q1.c2_2 CURRENT = new q1.c2_2(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme(),
            value -> new ThemeColors((androidx.compose.material3.ColorScheme) value));
}
