// Stand-in for the value a CameraX completer is resolved with (CameraX is not served) under this name.
package camera

interface CaptureOutcome
