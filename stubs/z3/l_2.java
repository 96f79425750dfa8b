// Stand-in for Compose UI viewinterop's FocusGroupPropertiesNode under its shrunk name: X = the view focused inside
// the embedded view, owner = the view that owns the node, embedded = the embedded view.
package z3;

public final class l_2 {
    public android.view.View X;
    public android.view.View owner;
    public android.view.View embedded;
}
