// Stand-in for Compose foundation's scroll-container clips under their shrunk name: b horizontal, c vertical.
package w0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds

object q_2 {
    /**
     * Both clip every side, whereas Compose's clips leave room across the scroll axis for shadows.
     */
    @JvmField val b: Modifier = Modifier.clipToBounds()
    @JvmField val c: Modifier = Modifier.clipToBounds()
}
