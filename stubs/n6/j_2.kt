// Stand-in for kotlin.Result's exceptionOrNull under its shrunk name; the tree's copy is n6.Outcome.
package n6

object j_2 {
    @JvmStatic fun a(value: Any?): Throwable? = Outcome.exceptionOrNull(value)
}
