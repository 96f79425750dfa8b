// Stand-in for Compose ui's internal sorted set of LayoutNodes under this name: java.util.TreeSet.
package layout

typealias SortedNodeSet = java.util.TreeSet<TreeNode>
