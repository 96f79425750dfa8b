// Stand-in for Compose ui's DepthComparator (internal) under this name: by depth, then by identity.
package layout

class NodeComparator(private val kind: Int) : Comparator<TreeNode> {
    override fun compare(a: TreeNode, b: TreeNode): Int {
        val byDepth = a.depth.compareTo(b.depth)
        return if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}
