// Stand-in for androidx.lifecycle's ViewModelLazy under its shrunk name, filled field by field: L = the view model's
// class, M = the store producer, N = the creation-extras producer, O = the factory producer; getValue() creates the
// view model on first use.
package app.bridge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class e_2 {
    @JvmField var L: KClass<*>? = null
    @JvmField var M: (() -> Any?)? = null
    @JvmField var N: (() -> Any?)? = null
    @JvmField var O: (() -> Any?)? = null

    private val lazy by lazy {
        @Suppress("UNCHECKED_CAST")
        ViewModelLazy(
            L as KClass<ViewModel>,
            { M!!() as ViewModelStore },
            { O!!() as ViewModelProvider.Factory },
            { N!!() as CreationExtras },
        )
    }

    fun getValue(): Any = lazy.value
}
