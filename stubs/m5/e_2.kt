// Stand-in for kotlinx.coroutines' Dispatchers holder under its shrunk name: a (the shrunk code reads it only).
package m5

object e_2 {
    @JvmField val a: Any = kotlinx.coroutines.Dispatchers.Default
}
