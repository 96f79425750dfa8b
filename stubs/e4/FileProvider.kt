// Stand-in for androidx.core.content.FileProvider's private getPathStrategy under its shrunk name c
// (a = authority, b = roots), read from the real class's path strategy for that authority.
package e4

import android.content.Context
import java.io.File

object FileProvider {
    class Strategy(@JvmField val a: String, @JvmField val b: Map<String, File>)

    @JvmStatic fun c(context: Context, authority: String): Strategy {
        val real = androidx.core.content.FileProvider::class.java
        val get = real.getDeclaredMethod("getPathStrategy", Context::class.java, String::class.java, Int::class.javaPrimitiveType)
        get.isAccessible = true
        val strategy = get.invoke(null, context, authority, 0)!!
        fun field(name: String) = strategy.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(strategy)
        @Suppress("UNCHECKED_CAST")
        return Strategy(field("mAuthority") as String, field("mRoots") as Map<String, File>)
    }
}
