// Stand-in for Compose foundation's ScrollableState under its shrunk name.
package y0

typealias c1_2 = androidx.compose.foundation.gestures.ScrollableState
