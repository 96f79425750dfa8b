// Stand-in for Compose foundation's Orientation under its shrunk name (Vertical, Horizontal).
package y0

typealias m0_2 = androidx.compose.foundation.gestures.Orientation
