// Stand-in for kotlin.Result under its shrunk name: the box (K = its value) and a = exceptionOrNull (static); the
// tree's copy is n6.Outcome.
package n6

class j_2(@JvmField val K: Any?) {
    companion object {
        @JvmStatic fun a(value: Any?): Throwable? = Outcome.exceptionOrNull(value)
    }
}
