// Stand-in for emoji2's FontRequestMetadataLoader under a readable name: the context and the font request.
package emoji

import android.content.Context
import androidx.core.provider.FontRequest

class FontProvider(@JvmField val context: Context, @JvmField val request: FontRequest)
