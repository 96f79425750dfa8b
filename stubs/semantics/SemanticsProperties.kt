// Stand-in for Compose UI's SemanticsProperties under a readable name: collectionItemInfo, selectableGroup,
// collectionInfo, selected.
package semantics

import androidx.compose.ui.semantics.SemanticsProperties as Real

object SemanticsProperties {
    @JvmField val collectionItemInfo = SemanticsPropertyKey(Real.CollectionItemInfo)
    @JvmField val selectableGroup = SemanticsPropertyKey(Real.SelectableGroup)
    @JvmField val collectionInfo = SemanticsPropertyKey(Real.CollectionInfo)
    @JvmField val selected = SemanticsPropertyKey(Real.Selected)
}
