// Stand-in for Compose UI's SemanticsConfiguration under a readable name: props = its entries, keyed by
// semantics.SemanticsPropertyKey (a CollectionInfo value given as semantics.ScrollAxisRange).
package semantics

import androidx.compose.ui.semantics.CollectionInfo

class SemanticsConfiguration(real: androidx.compose.ui.semantics.SemanticsConfiguration) {
    /**
     * This is copied once at construction, so later changes to the real configuration do not show
     * here, unlike the live SemanticsConfiguration.
     */
    @JvmField val props: Map<Any?, Any?> = real.associate { (key, value) ->
        SemanticsPropertyKey(key) to (if (value is CollectionInfo) ScrollAxisRange(value.rowCount, value.columnCount) else value)
    }
}
