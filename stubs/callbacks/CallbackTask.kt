// Stand-in for androidx.core's CallbackWithHandler success task under this name: onTypefaceRetrieved(typeface).
package callbacks

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

class CallbackTask(private val callback: Any?, private val kind: Int, private val typeface: Typeface?) : Runnable {
    override fun run() = (callback as FontsContractCompat.FontRequestCallback).onTypefaceRetrieved(typeface)
}
