// Stand-in for CameraX's SurfaceProcessorInternal (CameraX is not served) under this name: onOutput = onOutputSurface.
package processing

interface ProcessorEngine {
    fun onOutput(output: OutputSurface)
}
