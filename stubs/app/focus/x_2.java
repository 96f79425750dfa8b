// Stand-in for Compose UI's AndroidComposeView under its shrunk name (the view that hosts a composition; final in
// Compose, so this is a type for the callers' focus code): a1 = the end-of-apply listeners, t() = the focused
// bounds, getFocusOwner().
package app.focus;

public abstract class x_2 extends android.view.ViewGroup {
    public final s1.d_2 a1 = new s1.d_2();

    public x_2(android.content.Context context) {
        super(context);
    }

    public abstract i2.d_2 t();

    public abstract h2.g_2 getFocusOwner();
}
