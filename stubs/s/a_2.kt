// Stand-in for CameraX camera2's CameraAccessExceptionCompat (CameraX is not served) under its shrunk name.
package s

/**
 * Holds only message and cause; CameraX's CameraAccessExceptionCompat also carries a reason code.
 */
class a_2(message: String?, cause: Throwable?) : Exception(message, cause)
