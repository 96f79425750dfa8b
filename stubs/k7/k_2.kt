// Stand-in for kotlinx.coroutines' ChildHandle under its shrunk name: parent = the job it belongs to.
package k7

import kotlinx.coroutines.DisposableHandle

/**
 * Unlike ChildHandle, there is no childCancelled here, and parent is typed as u0_2.
 */
interface k_2 : DisposableHandle {
    val parent: u0_2?
}
