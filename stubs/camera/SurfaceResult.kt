// Stand-in for CameraX's SurfaceRequest.Result (CameraX is not served) under this name: code = getResultCode.
package camera

interface SurfaceResult {
    val code: Int
}
