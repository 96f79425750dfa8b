// Stand-in for Tink's KeyTemplates under its shrunk name: a = get.
package s5

import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.KeyTemplates

object b_2 {
    @JvmStatic fun a(name: String): KeyTemplate = KeyTemplates.get(name)
}
