package core

import app.task.ForeignApp

/** One catalogue app, whether it is installed, and the package found installed (null when none is). */
data class ForeignAppStatus(
    @JvmField val app: ForeignApp,
    @JvmField val installed: Boolean,
    @JvmField val packageName: String?,
)
