// Stand-in for kotlin.Unit under its shrunk name: a = Unit.
package n6

object o_2 {
    @JvmField val a: kotlin.Unit = kotlin.Unit
}
