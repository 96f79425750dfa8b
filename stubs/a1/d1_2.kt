// Stand-in for the DisposableEffectResult of a lifecycle-observer effect under its shrunk name (owner, kind, observer):
// dispose removes the observer from the owner's lifecycle.
package a1

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver

class d1_2(private val owner: androidx.lifecycle.t_2, private val kind: Int, private val observer: Any?) : DisposableEffectResult {
    override fun dispose() = owner.lifecycle.removeObserver(observer as LifecycleObserver)
}
