// Stand-in for Compose UI geometry's Rect under its shrunk name: a wrapper of the real Rect.
package i2;

public final class d_2 {
    public final androidx.compose.ui.geometry.Rect real;

    public d_2(androidx.compose.ui.geometry.Rect real) {
        this.real = real;
    }
}
