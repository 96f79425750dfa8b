// Stand-in for the outlined step of Compose's Updater.set(compositeKeyHash, SetCompositeKeyHash) under a readable
// name: setKeyHash(hash, composer, hash, setter) remembers the hash and applies it to the current node.
package app.bridge

import androidx.compose.runtime.Composer

object CompositionBridge {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun setKeyHash(remembered: Int, composer: Composer, hash: Int, setter: Function2<*, *, Unit>) {
        // Unlike Compose, this runs even when the hash is unchanged.
        composer.updateRememberedValue(remembered)
        composer.apply(hash, setter as Function2<Any?, Any?, Unit>)
    }
}
