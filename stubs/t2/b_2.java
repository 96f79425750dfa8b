// Stand-in for Compose UI's KeyEvent (boxed) under its shrunk name: a = the platform KeyEvent.
package t2;

public final class b_2 {
    public final android.view.KeyEvent a;

    public b_2(android.view.KeyEvent a) {
        this.a = a;
    }
}
