// Stand-in for a CameraX (not served) wrapper of a camera2 CameraCaptureSession.CaptureCallback.
package app.camera

class CaptureCallbackWrapper(@JvmField val callback: Any?)
