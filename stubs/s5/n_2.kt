// Stand-in for Tink's Registry under its shrunk name: g = register the deterministic-AEAD wrapper,
// e = register the AES-SIV key manager.
package s5

import com.google.crypto.tink.daead.AesSivKeyManager
import com.google.crypto.tink.daead.DeterministicAeadConfig

/**
 * Both ignore their arguments. g runs DeterministicAeadConfig.register, which registers the key
 * managers as well, not only the wrapper. e registers AES-SIV whatever manager it is given.
 */
object n_2 {
    @JvmStatic fun g(wrapper: Any) = DeterministicAeadConfig.register()
    @JvmStatic fun e(manager: t5.e_2, newKeyAllowed: Boolean) = AesSivKeyManager.register(newKeyAllowed)
}
