// Stand-in for Compose UI text's ResolvedTextDirection under its shrunk name.
package v3

typealias f_2 = androidx.compose.ui.text.style.ResolvedTextDirection
