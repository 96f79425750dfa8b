// Stand-in for CameraX's GLUtils checks (CameraX is not served) under this name: checkInitialized =
// checkInitializedOrThrow, checkGlThread = checkGlThreadOrThrow.
package app.gl

import java.util.concurrent.atomic.AtomicBoolean

object GlChecks {
    @JvmStatic fun checkInitialized(initialized: AtomicBoolean, shouldBeInitialized: Boolean) {
        check(shouldBeInitialized == initialized.get()) {
            if (shouldBeInitialized) "OpenGlRenderer is not initialized" else "OpenGlRenderer is already initialized"
        }
    }

    @JvmStatic fun checkGlThread(glThread: Thread) {
        check(glThread === Thread.currentThread()) { "Method call must be called on the GL thread." }
    }
}
