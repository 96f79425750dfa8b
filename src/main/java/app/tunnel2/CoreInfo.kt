package app.tunnel2

import kotlinx.coroutines.flow.MutableStateFlow

/** The libbox core's version text, shown on the about sheet; null while the core has reported none. */
object CoreInfo {
    @JvmField val versionText = MutableStateFlow<String?>(null)
}
