// Stand-in for Compose runtime's MutableVector under a readable name: content, size.
package vectors

class LineArray(@JvmField val content: Array<Any?>, @JvmField val size: Int)
