// Stand-in for CameraX's OutConfig (CameraX is not served) under this name: targets = getTargets.
package processing

interface OutConfig {
    val targets: Int
}
