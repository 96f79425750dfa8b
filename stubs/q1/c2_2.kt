// Stand-in for Compose runtime's CompositionLocal under its shrunk name (the type of LocalColorScheme and
// LocalTypography): read through the composer adapter (q1.o_2.k, runtime.Composer.consume), it hands on to the real
// local and gives its value in the shrunk type that the callers cast to.
@file:OptIn(InternalComposeApi::class)

package q1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

class c2_2(@JvmField val local: CompositionLocal<*>, private val wrap: (Any?) -> Any?) {
    @Suppress("UNCHECKED_CAST")
    fun read(composer: Composer): Any? = wrap(composer.consume(local as CompositionLocal<Any?>))
}
