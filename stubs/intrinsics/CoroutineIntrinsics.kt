// Stand-in for kotlin.coroutines.intrinsics under a readable name: COROUTINE_SUSPENDED.
package intrinsics

object CoroutineIntrinsics {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
