// Stand-in for Compose foundation's AnchoredDraggable defaults under their shrunk name: a_3 (read only).
package v0

object e_2 {
    @JvmField val a_3: Any = Any()
}
