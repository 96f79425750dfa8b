// Stand-in for Compose foundation's TextFieldKeyInput under its shrunk name (a type for the callers' key handling):
// a state (d() = its layout), c value, d editable, f prepared-selection state, g offset mapping, h undo manager,
// i dead-key combiner, j key mapping (a(event) = the command), k onValueChange; a(commands) applies edit commands.
package g1;

public abstract class f1_2 {
    public Layout a;
    public q3.x_2 c;
    public boolean d;
    public k1.p0_2 f;
    public Object g;
    public s1_2 h;
    public g0_2 i;
    public KeyMapping j;
    public a7.c_2 k;

    public abstract void a(java.util.List commands);

    public interface Layout {
        Object d();
    }

    public interface KeyMapping {
        int a(android.view.KeyEvent event);
    }
}
