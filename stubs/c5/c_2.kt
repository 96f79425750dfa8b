// Stand-in for androidx.security-crypto's MasterKeys lock under its shrunk name.
package c5

object c_2 {
    @JvmField val a = Any()
}
