// Stand-in for Compose runtime's DisposableEffectResult under a readable name: onDispose = dispose.
package runtime

interface DisposableEffectResult : androidx.compose.runtime.DisposableEffectResult {
    fun onDispose()

    override fun dispose() = onDispose()
}
