// Stand-in for kotlinx.coroutines' StateFlowImpl without a type argument (n7.b0_2 over Any?), for callers that name
// the shrunk type bare.
package n7

typealias StateFlowImpl = b0_2<Any?>
