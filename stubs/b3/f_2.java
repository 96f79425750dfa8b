// Stand-in for Compose UI's node helpers under their shrunk name: w(node) = requireOwner (the view that owns the node).
package b3;

public final class f_2 {
    public static Object w(z3.l_2 node) {
        return node.owner;
    }
}
