// Stand-in for material3's SnackbarHostState under its shrunk name: the real state it holds.
package n1

import androidx.compose.material3.SnackbarHostState

class r3_2(@JvmField val real: SnackbarHostState = SnackbarHostState())
