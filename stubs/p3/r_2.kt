// Stand-in for Compose runtime-saveable's Saver(save, restore) under its shrunk name, built as (save, kind, restore):
// save is a (SaverScope, value) function and restore a (saved) function, handed on as given.
package p3

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

@Suppress("UNCHECKED_CAST")
class r_2<T>(private val save: Any?, private val kind: Int, private val restore: Any?) : Saver<T, Any> {
    override fun SaverScope.save(value: T): Any? = (save as (SaverScope, T) -> Any?)(this, value)

    override fun restore(value: Any): T? = (restore as (Any) -> T?)(value)
}
