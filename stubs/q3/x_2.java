// Stand-in for Compose UI text input's TextFieldValue under its shrunk name: a_3 = the annotated text (Text, its K =
// the text), b = selection (a packed TextRange); a(value, text, selection, mask) = copy (mask 4: the composition is kept).
package q3;

public final class x_2 {
    public final Text a_3;
    public final long b;

    public x_2(String text, long selection) {
        this(new Text(text), selection);
    }

    public x_2(Text text, long selection) {
        this.a_3 = text;
        this.b = selection;
    }

    public static x_2 a(x_2 value, Text text, long selection, int mask) {
        return new x_2((mask & 1) != 0 ? value.a_3 : text, (mask & 2) != 0 ? value.b : selection);
    }

    /** AnnotatedString: K = its text. */
    public static final class Text {
        public final String K;

        public Text(String text) {
            this.K = text;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Text && ((Text) other).K.equals(K);
        }

        @Override
        public int hashCode() {
            return K.hashCode();
        }
    }
}
