// Stand-in for material3's LocalColorScheme under its shrunk name: a; read through the composer adapter, it gives an n1.a0_2.
package n1;

public final class c0_2 {
    public static final q1.c2_2 a = new q1.c2_2(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme(),
            value -> new a0_2((androidx.compose.material3.ColorScheme) value));
}
