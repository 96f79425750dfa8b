// Stand-in for the map factory of Compose ui's DepthSortedSet (mapOfOriginalDepth) under this name.
package layout

object NodeDefaults {
    @JvmField val DEPTH_MAP_FACTORY: () -> MutableMap<TreeNode, Int> = { LinkedHashMap() }
}
