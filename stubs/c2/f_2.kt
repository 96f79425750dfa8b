// Stand-in for Compose UI's Alignment.Vertical under its shrunk name: an Alignment.Vertical handing on to the real one.
package c2

import androidx.compose.ui.Alignment

/**
 * There is no equals override, so two f_2 over the same alignment are unequal, unlike Compose's
 * bias alignments, which compare by value.
 */
class f_2(@JvmField val real: Alignment.Vertical) : Alignment.Vertical by real
