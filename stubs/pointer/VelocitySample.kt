// Stand-in for Compose UI's HistoricalChange under a readable name: uptimeMillis, position (packed Offset).
@file:OptIn(ExperimentalComposeUiApi::class)

package pointer

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.HistoricalChange

class VelocitySample(real: HistoricalChange) {
    @JvmField val uptimeMillis: Long = real.uptimeMillis
    @JvmField val position: Long = geometry.PointValue.pack(real.position.x, real.position.y)
}
