// Stand-in for Compose runtime's MutableState (of a Boolean flag) under its shrunk name; q1.d_2.J builds it.
package q1

import androidx.compose.runtime.MutableState

interface z0_2 : MutableState<Any?>
