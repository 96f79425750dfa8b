// Stand-in for CameraX's Default/DualSurfaceProcessor output close listener (CameraX is not served) under this name:
// kind 1 for a FrameProcessor, 2 for a DualFrameProcessor; the closed output's surface is dropped.
package app.output

import app.dualprocessing.DualFrameProcessor
import app.processing.FrameProcessor
import app.surface.OutputEvent
import androidx.core.util.Consumer
import processing.OutputSurface

class OutputCloseCallback(private val processor: Any?, private val kind: Int, private val output: OutputSurface) :
    Consumer<OutputEvent> {
    override fun accept(event: OutputEvent) {
        val surfaces = if (kind == 1) (processor as FrameProcessor).outputSurfaces else (processor as DualFrameProcessor).outputSurfaces
        // Drops only the entry; CameraX also closes output, unregisters surface.
        surfaces.remove(output)
    }
}
