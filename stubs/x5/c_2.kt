// Stand-in for Tink's DeterministicAeadWrapper instance under its shrunk name (registered through s5.n_2.g).
package x5

object c_2 {
    @JvmField val b = Any()
}
