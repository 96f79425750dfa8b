// Stand-in for kotlinx.coroutines' StateFlowImpl under its shrunk name: k = updateState(expected, value),
// h = subscriptionCount (a flow).
package n7

interface b0_2 {
    fun k(expected: Any?, value: Any?): Boolean

    fun h(): Any?
}
