// Stand-in for ZXing's GenericGF under this name: multiply and logTable[i] (= log) hand on to it, zero is the
// GenericGFPoly copy (app.bridge.StateHolder kind 15), DEFAULT_FIELD = QR_CODE_FIELD_256.
package galois

import app.bridge.StateHolder
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.GenericGFAccess

class GaloisField(@JvmField val field: GenericGF) {
    @JvmField val zero = StateHolder(this, intArrayOf(0))
    /**
     * Index 0 holds 0 here, while ZXing's GenericGF.log(0) throws IllegalArgumentException.
     */
    @JvmField val logTable = IntArray(field.size) { if (it == 0) 0 else GenericGFAccess.log(field, it) }

    fun multiply(a: Int, b: Int): Int = GenericGFAccess.multiply(field, a, b)

    companion object {
        @JvmField val DEFAULT_FIELD = GaloisField(GenericGF.QR_CODE_FIELD_256)
    }
}
