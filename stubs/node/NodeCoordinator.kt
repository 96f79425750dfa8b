// Stand-in for Compose UI's NodeCoordinator under a readable name: tail.isAttached, size (packed IntSize),
// localToRoot(packed Offset).
package node

abstract class NodeCoordinator {
    @JvmField val tail = modifier.NodeCoordinatorHost.State()
    @JvmField var size = 0L

    abstract fun localToRoot(relativeToLocal: Long): Long
}
