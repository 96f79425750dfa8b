// Stand-in for CameraX's InitializationException (CameraX is not served) under this name.
package camera

class CameraInitError(cause: Throwable) : Exception(cause)
