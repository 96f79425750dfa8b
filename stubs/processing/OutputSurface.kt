// Stand-in for CameraX's SurfaceOutput (CameraX is not served) under this name.
package processing

interface OutputSurface
