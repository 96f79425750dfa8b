// Stand-in for Compose UI's LayoutDirection under its shrunk name (Ltr, Rtl).
package w3

typealias m_2 = androidx.compose.ui.unit.LayoutDirection
