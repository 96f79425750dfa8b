/*
 * Reads the core's version once, when the object is first used, into a flow the UI can collect.
 */
package app.tunnel2

import io.nekohasekai.libbox.Libbox
import kotlinx.coroutines.flow.MutableStateFlow

/** The libbox core's version text (Libbox.version()), shown on the about sheet. */
object CoreInfo {
    @JvmField val versionText = MutableStateFlow<String?>(Libbox.version())
}
