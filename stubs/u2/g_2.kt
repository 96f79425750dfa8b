// Stand-in for a merged Compose lambda under its shrunk name, built as (kind, scope): the snapshotFlow block; it
// reads nothing here.
package u2

class g_2(private val kind: Int, private val scope: Any?) : () -> Any? {
    override fun invoke(): Any? = null
}
