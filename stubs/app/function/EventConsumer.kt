// androidx.core's Consumer of CameraX SurfaceOutput events under this name.
package app.function

import app.surface.OutputEvent

typealias EventConsumer = androidx.core.util.Consumer<OutputEvent>
