// Stand-in for Compose foundation's DeadKeyCombiner under its shrunk name: a = the pending accent.
package g1

class g0_2 {
    @JvmField var a: Int? = null
}
