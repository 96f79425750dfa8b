// Stand-in for Compose UI's DelegatableNode helpers under their shrunk name: u = requireLayoutCoordinates,
// j = findNearestAncestor(key). The nodes here are the shrunk stand-ins, which no layout holds: none found.
package b3;

public final class f_2 {
    public static Object u(m_2 node) {
        return null;
    }

    public static Object j(m_2 node, Object key) {
        return null;
    }
}
