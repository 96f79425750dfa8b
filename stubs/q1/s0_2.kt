// Stand-in for Compose runtime's MutableState under its shrunk name (a State too, as q1.b2_2).
package q1

import androidx.compose.runtime.MutableState

interface s0_2 : MutableState<Any?>, b2_2
