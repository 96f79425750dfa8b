// Stand-in for kotlinx.coroutines.sync.Mutex under a second shrunk name.
package s7

import kotlinx.coroutines.sync.Mutex

interface a_2 : Mutex
