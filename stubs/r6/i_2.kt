// Stand-in for kotlin.coroutines.CoroutineContext under its shrunk name; m = plus, f = get.
package r6

import kotlin.coroutines.CoroutineContext

interface i_2 : CoroutineContext {
    fun m(context: CoroutineContext): i_2 = of(plus(context))

    fun f(key: h_2): g_2? = get(key)

    companion object {
        @JvmStatic fun of(context: CoroutineContext): i_2 =
            context as? i_2 ?: object : i_2, CoroutineContext by context {}
    }
}
