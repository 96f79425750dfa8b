// Stand-in for Compose UI's FocusDirection (boxed) under its shrunk name: a = the direction's int value.
package h2;

public final class b_2 {
    public final int a;

    public b_2(int a) {
        this.a = a;
    }
}
