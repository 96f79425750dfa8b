// Stand-in for Compose UI text input's TextFieldValue under its shrunk name: a_3 = text, b = selection (a packed
// TextRange); a(value, text, selection, mask) = copy (mask 4: the composition is kept).
package q3;

public final class x_2 {
    public final String a_3;
    public final long b;

    public x_2(String text, long selection) {
        this.a_3 = text;
        this.b = selection;
    }

    public static x_2 a(x_2 value, String text, long selection, int mask) {
        return new x_2((mask & 1) != 0 ? value.a_3 : text, (mask & 2) != 0 ? value.b : selection);
    }
}
