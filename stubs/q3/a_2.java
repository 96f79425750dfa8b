// Stand-in for Compose UI text input's CommitTextCommand under its shrunk name (newCursorPosition, text).
package q3;

public final class a_2 {
    public final int newCursorPosition;
    public final String text;

    public a_2(int newCursorPosition, String text) {
        this.newCursorPosition = newCursorPosition;
        this.text = text;
    }
}
