// Stand-in for Tink's AndroidKeysetManager under its shrunk name: a.c() = getKeysetHandle.
package y5

import com.google.crypto.tink.integration.android.AndroidKeysetManager

class a_2(manager: AndroidKeysetManager) {
    @JvmField val a = Handles(manager)

    class Handles(private val manager: AndroidKeysetManager) {
        fun c(): a6.a_2 = a6.a_2(manager.keysetHandle)
    }
}
