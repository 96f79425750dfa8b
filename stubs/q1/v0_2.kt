// Stand-in for Compose runtime's MutableFloatState under its shrunk name.
package q1

import androidx.compose.runtime.MutableFloatState

interface v0_2 : MutableFloatState
