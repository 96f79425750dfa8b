/*
 * Creates a Handler on a given looper whose messages are asynchronous, and its initializer passes
 * one built for the main looper to l7.e_2, ignoring any failure. From API 28 it calls the static
 * createAsync factory by reflection. Earlier versions reflect the constructor taking a looper,
 * callback and async flag, and fall back to a plain Handler when that constructor is absent.
 */
package ui.compat

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {

    @JvmField
    val flags: Int = 0

    init {
        runCatching { l7.e_2(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    fun createHandler(looper: Looper): Handler {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                val async =
                    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
                async as Handler
            }

            else -> {
                val ctor = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    )
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }
                ctor.newInstance(looper, null, true)
            }
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
