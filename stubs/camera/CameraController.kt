// Stand-in for CameraX's PreviewView under a readable name (CameraX is not served): the same view as o0.k_2.
package camera

import android.content.Context

open class CameraController(context: Context) : o0.k_2(context)
