// Stand-in for Compose UI graphics' RectHelper under its shrunk name: t(rect) = toAndroidRect.
package j2;

public final class l0_2 {
    public static android.graphics.Rect t(i2.d_2 rect) {
        return androidx.compose.ui.graphics.RectHelper_androidKt.toAndroidRect(rect.real);
    }
}
