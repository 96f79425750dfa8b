// Stand-in for kotlinx.serialization.json.JsonConfiguration: b explicitNulls.
package r;

public final class a1_2 {
    public final boolean b;

    public a1_2(boolean explicitNulls) {
        this.b = explicitNulls;
    }
}
