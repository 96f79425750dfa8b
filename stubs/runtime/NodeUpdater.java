// Stand-in for Compose runtime's Updater.set (static form) under a readable name: set(setter, value, composer) applies
// the setter to the current node when the value is new.
package runtime;

public final class NodeUpdater {
    public static void set(node.NodeSetter setter, Object value, q1.o_2 composer) {
        q1.d_2.Q(setter, value, composer.real);
    }
}
