// Stand-in for kotlin.coroutines.intrinsics under its shrunk name: COROUTINE_SUSPENDED.
package s6

object a_2 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
