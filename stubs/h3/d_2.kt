// Stand-in for Compose UI's ComposeScrollCaptureCallback (internal in the library) under its shrunk name:
// a = its image-request step (delegate, session, rect) with the caller's continuation; nothing to capture here.
package h3

import android.view.ScrollCaptureSession
import kotlin.coroutines.Continuation

abstract class d_2 {
    companion object {
        @JvmStatic fun a(delegate: d_2, session: ScrollCaptureSession, rect: w3.j_2, continuation: Continuation<*>): Any? = rect
    }
}
