// Stand-in for material3's LocalTypography under its shrunk name: a; read through the composer adapter, it gives an n1.k4_2.
package n1;

public final class l4_2 {
    public static final q1.c2_2 a = new q1.c2_2(androidx.compose.material3.TypographyKt.getLocalTypography(),
            value -> new k4_2((androidx.compose.material3.Typography) value));
}
