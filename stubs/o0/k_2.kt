// Stand-in for CameraX's PreviewView under its shrunk name (CameraX is not served): a plain view; its surface
// provider is the view itself.
package o0

import android.content.Context
import android.widget.FrameLayout

open class k_2(context: Context) : FrameLayout(context) {
    fun getSurfaceProvider(): Any = this
}
