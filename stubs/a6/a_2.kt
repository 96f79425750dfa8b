// Stand-in for Tink's KeysetHandle under its shrunk name: A = getPrimitive, giving the s5 adapters.
package a6

import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import com.google.crypto.tink.KeysetHandle

class a_2(@JvmField val handle: KeysetHandle) {
    fun A(primitive: Class<*>): Any = when (primitive) {
        s5.c_2::class.java -> object : s5.c_2, DeterministicAead by handle.getPrimitive(DeterministicAead::class.java) {}
        s5.a_2::class.java -> object : s5.a_2, Aead by handle.getPrimitive(Aead::class.java) {}
        else -> handle.getPrimitive(primitive)
    }
}
