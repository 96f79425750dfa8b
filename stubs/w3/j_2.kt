// Stand-in for Compose UI's IntRect under its shrunk name.
package w3

typealias j_2 = androidx.compose.ui.unit.IntRect
