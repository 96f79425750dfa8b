// Stand-in for material3's LocalTypography under a readable name: read through the composer adapter, LocalTypography
// gives a material.TypeScale (the settings screens) and localTypography a material.TextStyle (WireUtil).
package material;

public final class MaterialThemeTokens {
    public static final q1.c2_2 LocalTypography = new q1.c2_2(androidx.compose.material3.TypographyKt.getLocalTypography(),
            value -> new TypeScale((androidx.compose.material3.Typography) value));
    public static final q1.c2_2 localTypography = new q1.c2_2(androidx.compose.material3.TypographyKt.getLocalTypography(),
            value -> new TextStyle((androidx.compose.material3.Typography) value));
}
