// Stand-in for Compose UI's FocusRequester under its shrunk name: b = Default, c = Cancel (the results of a focus
// group's enter/exit).
package h2;

public final class n_2 {
    public static final n_2 b = new n_2();
    public static final n_2 c = new n_2();
}
