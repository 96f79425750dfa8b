// Stand-in for appcompat's TintTypedArray (appcompat is not on the class path) under this name: obtain and the
// TypedArray calls hand on to the framework; extra is the CameraX node field the shrinker gave the same name.
package attrs

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet

class AttributeSource(@JvmField val typedArray: TypedArray) {
    @JvmField var extra: Any? = null

    /**
     * Reads straight from the TypedArray, unlike appcompat's TintTypedArray, which first resolves
     * a resource id through AppCompatResources.
     */
    fun getColorStateList(index: Int): ColorStateList? = typedArray.getColorStateList(index)

    fun recycle() = typedArray.recycle()

    companion object {
        @JvmStatic fun obtain(context: Context, attrs: AttributeSet?, styleable: IntArray, defStyleAttr: Int) =
            AttributeSource(context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0))
    }
}
