// Stand-in for Compose UI's Modifier.Node under a readable name: node.isAttached.
package modifier

abstract class NodeCoordinatorHost {
    @JvmField val node = State()

    class State {
        @JvmField var isAttached = false
    }
}
