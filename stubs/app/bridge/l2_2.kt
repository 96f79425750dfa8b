// Stand-in for two outlined helpers under their shrunk name: m = the step of Compose's
// Updater.set(compositeKeyHash, SetCompositeKeyHash) (remember the hash, apply it to the current node);
// e(h, m, b) = (h + b.hashCode()) * m, a step of a data class's hashCode.
package app.bridge

import androidx.compose.runtime.Composer

object l2_2 {
    @JvmStatic fun m(remembered: Int, composer: Composer, hash: Int, setter: Function2<*, *, Unit>) =
        CompositionBridge.setKeyHash(remembered, composer, hash, setter)

    @JvmStatic fun e(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
}
