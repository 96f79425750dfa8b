// Stand-in for kotlinx.coroutines' NopCollector under its shrunk name: K.
package o7

object n_2 {
    @JvmField val K: Any = Any()
}
