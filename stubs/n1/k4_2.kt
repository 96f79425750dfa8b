// Stand-in for material3's Typography under its shrunk name (fields named in declaration order): g = titleLarge,
// h = titleMedium, k = bodyMedium, l = bodySmall, m = labelLarge, o = labelSmall.
package n1

import androidx.compose.material3.Typography
import k3.g0_2

class k4_2(@JvmField val real: Typography) {
    @JvmField val g = g0_2(real.titleLarge)
    @JvmField val h = g0_2(real.titleMedium)
    @JvmField val k = g0_2(real.bodyMedium)
    @JvmField val l = g0_2(real.bodySmall)
    @JvmField val m = g0_2(real.labelLarge)
    @JvmField val o = g0_2(real.labelSmall)
}
