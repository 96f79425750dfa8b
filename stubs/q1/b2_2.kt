// Stand-in for Compose runtime's State under its shrunk name.
package q1

import androidx.compose.runtime.State

interface b2_2 : State<Any?>
