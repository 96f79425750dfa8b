// Stand-in for Tink's AndroidKeysetManager.Builder under its shrunk name: a context, b keyset name,
// c preferences file, d master-key URI, f key template; a() = build.
package l

import android.content.Context
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.integration.android.AndroidKeysetManager

class t1_2 {
    @JvmField var a: Context? = null
    @JvmField var b: String? = null
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var f: KeyTemplate? = null

    /**
     * A null d throws here, whereas Tink's builder stores the keyset unencrypted when no
     * master-key URI is set.
     */
    fun a(): y5.a_2 = y5.a_2(
        AndroidKeysetManager.Builder().withSharedPref(a!!, b!!, c!!).withKeyTemplate(f!!).withMasterKeyUri(d!!).build()
    )
}
