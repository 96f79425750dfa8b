// Stand-in for kotlinx.serialization's SerialKind constants under their shrunk name: O = SerialKind.ENUM.
package u7

import kotlinx.serialization.descriptors.SerialKind

object e_2 {
    @JvmField val O: SerialKind = SerialKind.ENUM
}
