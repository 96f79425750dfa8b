// Stand-in for a kotlinx.coroutines completion handler under its shrunk name: l = invoke(cause).
package k7

interface x0_2 {
    fun l(cause: Throwable)
}
