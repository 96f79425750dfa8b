// Stand-in for CameraX PreviewView's SurfaceProvider (CameraX is not served) under this name: target = its PreviewView.
package app.bridge

interface TargetWrapper {
    val target: Any?
}
