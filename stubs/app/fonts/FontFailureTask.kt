// Stand-in for androidx.core's CallbackWithHandler failure task under this name: onTypefaceRequestFailed(code).
package app.fonts

import androidx.core.provider.FontsContractCompat

class FontFailureTask(private val callback: Any?, private val code: Int) : Runnable {
    override fun run() = (callback as FontsContractCompat.FontRequestCallback).onTypefaceRequestFailed(code)
}
