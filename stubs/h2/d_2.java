// Stand-in for Compose UI's focus interop helpers under their shrunk name: I(direction) = toAndroidFocusDirection
// (FocusDirection's int to View.FOCUS_*, null when none), D(view, direction, rect) = requestInteropFocus.
package h2;

public final class d_2 {
    public static Integer I(int direction) {
        switch (direction) {
            case 1: return android.view.View.FOCUS_FORWARD;
            case 2: return android.view.View.FOCUS_BACKWARD;
            case 3: return android.view.View.FOCUS_LEFT;
            case 4: return android.view.View.FOCUS_RIGHT;
            case 5: return android.view.View.FOCUS_UP;
            case 6: return android.view.View.FOCUS_DOWN;
            default: return null;
        }
    }

    public static boolean D(android.view.View view, Integer direction, android.graphics.Rect rect) {
        if (direction == null) return view.requestFocus();
        if (!(view instanceof android.view.ViewGroup)) return view.requestFocus(direction, rect);
        return view.isFocused() || view.requestFocus(direction, rect);
    }
}
