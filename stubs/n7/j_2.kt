// Stand-in for kotlinx.coroutines' flow statics under their shrunk name: a (the shrunk code reads it only).
package n7

object j_2 {
    @JvmField val a: Any = Any()
}
