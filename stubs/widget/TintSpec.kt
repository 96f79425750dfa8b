// Stand-in for appcompat's TintInfo under this name.
package widget

import android.content.res.ColorStateList
import android.graphics.PorterDuff

class TintSpec {
    @JvmField var tintList: ColorStateList? = null
    @JvmField var tintMode: PorterDuff.Mode? = null
}
