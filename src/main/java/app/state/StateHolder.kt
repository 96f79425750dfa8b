/*
 * Overwrites the held Compose state with each state passed in, which recomposes whatever reads it.
 */
package app.state

import androidx.compose.runtime.MutableState
import app.task.DownloadState

/** The update listener: mirrors each state the updater publishes into [updateState] for the settings row. */
class StateHolder(@JvmField val updateState: MutableState<in DownloadState>) {
    fun onState(state: DownloadState) {
        updateState.value = state
    }
}
