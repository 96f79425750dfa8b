// Stand-in for Tink's TinkFips under its shrunk name: a = useOnlyFips.
package w5

import com.google.crypto.tink.config.TinkFips

object a_2 {
    @JvmStatic fun a(): Boolean = TinkFips.useOnlyFips()
}
