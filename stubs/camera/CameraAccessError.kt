// Stand-in for CameraX's CameraUnavailableException (CameraX is not served) under this name.
package camera

class CameraAccessError(message: String?) : Exception(message)
