// Stand-in for CameraX's CameraFactory (CameraX is not served) under this name: cameraIds, cameraFor = getCamera.
package camera2

interface CameraProvider {
    val cameraIds: Set<String>

    fun cameraFor(id: String): Any?
}
