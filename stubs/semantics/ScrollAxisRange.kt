// Stand-in for Compose UI's CollectionInfo under a readable name: rowCount, columnCount.
package semantics

class ScrollAxisRange(@JvmField val rowCount: Int, @JvmField val columnCount: Int)
