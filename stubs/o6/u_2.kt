// Stand-in for kotlin.collections' EmptyMap under its shrunk name: K = the instance (typed for the
// String-keyed header maps its callers pass).
package o6

object u_2 {
    @JvmField val K: Map<String, Nothing> = emptyMap()
}
