// Stand-in for kotlinx.coroutines.sync.Mutex under this name.
package app.sync

import kotlinx.coroutines.sync.Mutex

interface ReloadGate : Mutex
