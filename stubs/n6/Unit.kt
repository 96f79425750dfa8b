// Stand-in for kotlin.Unit under a readable name: a = Unit (INSTANCE is this holder).
package n6

object Unit {
    @JvmField val a: kotlin.Unit = kotlin.Unit
}
