// Stand-in for Compose foundation's UndoManager under its shrunk name: e = forceNextSnapshot.
package g1;

public final class s1_2 {
    public boolean e;
}
