// Stand-in for CameraX's SurfaceOutput.Event (CameraX is not served) under this name: the request-close event of an
// output surface.
package app.surface

import processing.OutputSurface

class OutputEvent(@JvmField val output: OutputSurface)
