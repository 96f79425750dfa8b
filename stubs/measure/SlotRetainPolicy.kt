// Stand-in for Compose ui's SubcomposeSlotReusePolicy under this name: retainSlots = getSlotsToRetain.
package measure

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy

interface SlotRetainPolicy : SubcomposeSlotReusePolicy {
    fun retainSlots(slotIds: SlotIds)

    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) = retainSlots(SlotIds(slotIds))
}
