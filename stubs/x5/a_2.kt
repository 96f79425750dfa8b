// Stand-in for Tink's DeterministicAeadConfig class-initialisation field under its shrunk name.
package x5

object a_2 {
    @JvmField val a = 0
}
