// Stand-in for kotlinx.coroutines.sync.Mutex under its shrunk name: c = isLocked.
package s7

import kotlinx.coroutines.sync.Mutex

interface c_2 : Mutex {
    fun c(): Boolean = isLocked
}
