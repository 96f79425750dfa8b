// Stand-in for appcompat's AppCompatResources.getDrawable under this name: hands on to androidx.core's ContextCompat.
package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object DrawableLoader {
    /**
     * AppCompat's getDrawable goes through its resource manager, which can tint some drawables;
     * ContextCompat here does not.
     */
    @JvmStatic fun load(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
