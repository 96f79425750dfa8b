// Stand-in for a merged Compose foundation gesture lambda under its shrunk name, built as (a, b, c, d, continuation,
// kind); a block that does nothing here.
package g1

class n_2(
    @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?,
    @JvmField val continuation: Any?, @JvmField val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? = kotlin.Unit
}
