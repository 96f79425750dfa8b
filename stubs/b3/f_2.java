// Stand-in for Compose UI's node helpers under their shrunk name: w(node) = requireOwner (the view that owns the node);
// u = requireLayoutCoordinates, j = findNearestAncestor(key): the nodes there are the shrunk stand-ins, which no layout
// holds, so none is found.
package b3;

public final class f_2 {
    public static Object w(z3.l_2 node) {
        return node.owner;
    }

    public static Object u(m_2 node) {
        return null;
    }

    public static Object j(m_2 node, Object key) {
        return null;
    }
}
