// Stand-in for Compose UI viewinterop's focus helpers under their shrunk name: a = containsDescendant,
// b = getCurrentlyFocusedRect, c = getEmbeddedView.
package z3;

public final class i_2 {
    public static boolean a(android.view.View view, android.view.View other) {
        for (android.view.ViewParent parent = other.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == view) return true;
        }
        return false;
    }

    public static android.graphics.Rect b(h2.g_2 focusOwner, android.view.View owner, android.view.View view) {
        android.graphics.Rect rect = new android.graphics.Rect();
        view.getFocusedRect(rect);
        return rect;
    }

    public static android.view.View c(l_2 node) {
        return node.embedded;
    }
}
