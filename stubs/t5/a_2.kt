// Stand-in for Tink's AeadConfig under its shrunk name: a = register.
package t5

import com.google.crypto.tink.aead.AeadConfig

object a_2 {
    @JvmStatic fun a() = AeadConfig.register()
}
