// Stand-in for Compose foundation's MutableInteractionSource under its shrunk name.
package z0

typealias i_2 = androidx.compose.foundation.interaction.MutableInteractionSource
