// Stand-in for CameraX's DualSurfaceProcessorNode (CameraX is not served) under this name: target = its processor.
package app.bridge

interface DualProcessorNode {
    val target: Any?
}
