// Stand-in for Compose foundation-layout's FillElement (the fillMaxWidth/fillMaxSize modifier element) under its
// name: a modifier handing on to the real one.
package foundation

import androidx.compose.ui.Modifier

class FillElement(real: Modifier) : c2.o_2(real)
