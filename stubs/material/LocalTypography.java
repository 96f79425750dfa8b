// Stand-in for material3's LocalTypography under a readable name: read through the composer adapter, it gives a TypeScale.
package material;

public final class LocalTypography {
    public static final q1.c2_2 CURRENT = new q1.c2_2(androidx.compose.material3.TypographyKt.getLocalTypography(),
            value -> new TypeScale((androidx.compose.material3.Typography) value));
}
