// Stand-in for Compose UI's PointerInputChange under a readable name, over the real change: uptimeMillis, historical
// (as pointer.VelocitySample), position (packed Offset).
@file:OptIn(ExperimentalComposeUiApi::class)

package pointer

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.PointerInputChange

class VelocityInput(@JvmField val real: PointerInputChange) {
    @JvmField val uptimeMillis: Long = real.uptimeMillis
    @JvmField val historical: List<VelocitySample> = real.historical.map { VelocitySample(it) }
    @JvmField val position: Long = geometry.PointValue.pack(real.position.x, real.position.y)
}
