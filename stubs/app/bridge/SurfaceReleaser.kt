// Stand-in for a CameraX (not served) pending surface release: release() lets the surface go.
package app.bridge

interface SurfaceReleaser {
    fun release()
}
