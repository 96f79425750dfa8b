// Stand-in for Compose ui's SubcomposeSlotReusePolicy.SlotIdsSet under this name: ids is the real set.
package measure

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy

class SlotIds(@JvmField val ids: SubcomposeSlotReusePolicy.SlotIdsSet)
