// Stand-in for kotlinx.coroutines' SafeCollector under its shrunk name: O = collectContext.
package o7

open class o_2(@JvmField val O: r6.i_2)
