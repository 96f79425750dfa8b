// Stand-in for Compose runtime's MutableState under its shrunk name.
package q1

import androidx.compose.runtime.MutableState

interface s0_2 : MutableState<Any?>
