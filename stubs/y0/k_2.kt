// Stand-in for Compose foundation's FlingBehavior under its shrunk name.
package y0

typealias k_2 = androidx.compose.foundation.gestures.FlingBehavior
