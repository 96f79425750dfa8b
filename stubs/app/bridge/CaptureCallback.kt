// Stand-in for CameraX's CameraCaptureCallback (CameraX is not served) under this name; a type only.
package app.bridge

interface CaptureCallback
