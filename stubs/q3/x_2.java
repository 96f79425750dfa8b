// Stand-in for Compose UI text's TextFieldValue under its shrunk name: a_3.K = the text, b = the packed selection.
package q3;

public final class x_2 {
    public final Text a_3;
    public final long b;

    public x_2(String text, long selection) {
        this.a_3 = new Text(text);
        this.b = selection;
    }

    public static final class Text {
        public final String K;

        public Text(String text) {
            this.K = text;
        }
    }
}
