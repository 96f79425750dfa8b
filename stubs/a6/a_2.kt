// Stand-in for two classes merged under this shrunk name: Tink's KeysetHandle (built with the handle; A = getPrimitive,
// giving the s5 adapters) and Compose foundation's LazyListInterval (built as (key, type, item, kind): the by-index
// key and content-type lambdas and the item content of one interval of a lazy list).
package a6

import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import com.google.crypto.tink.KeysetHandle

class a_2(@JvmField val handle: KeysetHandle?) {
    @JvmField var key: Any? = null
    @JvmField var type: Any? = null
    @JvmField var item: Any? = null

    constructor(key: Any?, type: Any?, item: Any?, kind: Int) : this(null) {
        this.key = key
        this.type = type
        this.item = item
    }

    fun A(primitive: Class<*>): Any = when (primitive) {
        s5.c_2::class.java -> object : s5.c_2, DeterministicAead by handle!!.getPrimitive(DeterministicAead::class.java) {}
        s5.a_2::class.java -> object : s5.a_2, Aead by handle!!.getPrimitive(Aead::class.java) {}
        else -> handle!!.getPrimitive(primitive)
    }
}
