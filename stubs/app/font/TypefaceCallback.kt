// androidx.core's FontsContractCompat.FontRequestCallback under this name: onTypefaceReady = onTypefaceRetrieved.
package app.font

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

abstract class TypefaceCallback : FontsContractCompat.FontRequestCallback() {
    fun onTypefaceReady(typeface: Typeface) = onTypefaceRetrieved(typeface)
}
