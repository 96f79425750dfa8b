// Stand-in for kotlinx.coroutines' CompletedExceptionally under a readable name: cause, handled.
package jobs

/**
 * handled is a plain field in this stub, with no atomic compare-and-set marking the failure
 * handled only once, unlike CompletedExceptionally.
 */
open class CompletedFailure(@JvmField val cause: Throwable, handled: Boolean) {
    @JvmField var handled = handled
}
