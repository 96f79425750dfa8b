// Stand-in for Compose UI graphics' statics under their shrunk name: t(rect) = Rect.toAndroidRect, u(rect) =
// IntRect.toAndroidRect, a_3 = RectangleShape (as the shape type a0.n_2).
package j2;

public final class l0_2 {
    public static final a0.n_2 a_3 = new a0.n_2(androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());

    public static android.graphics.Rect t(i2.d_2 rect) {
        return androidx.compose.ui.graphics.RectHelper_androidKt.toAndroidRect(rect.real);
    }

    public static android.graphics.Rect u(androidx.compose.ui.unit.IntRect rect) {
        return androidx.compose.ui.graphics.RectHelper_androidKt.toAndroidRect(rect);
    }
}
