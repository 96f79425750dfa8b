// Stand-in for material3's LocalColorScheme under a readable name: local; read through the composer adapter, it gives a
// material.ColorValue.
package material;

public final class ContentColorProvider {
    public static final q1.c2_2 local = new q1.c2_2(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme(),
            value -> new ColorValue((androidx.compose.material3.ColorScheme) value));
}
