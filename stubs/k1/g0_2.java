// Stand-in for Compose foundation's TextFieldPreparedSelection under its shrunk name (value, offsetMapping, layout,
// state): f = the selection, g = the annotated text.
package k1;

public final class g0_2 {
    public long f;
    public q3.x_2.Text g;

    public g0_2(q3.x_2 value, Object offsetMapping, Object layout, p0_2 state) {
        this.f = value.b;
        this.g = value.a_3;
    }
}
