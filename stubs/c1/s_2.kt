// Stand-in for Compose animation's InfiniteTransition frame lambda under its shrunk name, built as
// (state, transition, floatRef, scope, kind); a frame callback that does nothing here.
package c1

class s_2(
    @JvmField val state: Any?, @JvmField val transition: Any?, @JvmField val floatRef: Any?, @JvmField val scope: Any?,
    @JvmField val kind: Int,
) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = kotlin.Unit
}
