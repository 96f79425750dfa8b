// Stand-in for CameraX's DualSurfaceProcessor (CameraX is not served) under this name: onOutput = onOutputSurface.
package processing

interface DualProcessorEngine {
    fun onOutput(output: OutputSurface)
}
