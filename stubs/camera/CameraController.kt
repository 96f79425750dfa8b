// Stand-in for CameraX's PreviewView under a readable name (CameraX is not served): a plain view that shows no frames.
package camera

import android.content.Context
import android.widget.FrameLayout

open class CameraController(context: Context) : FrameLayout(context)
