// Stand-in for androidx.lifecycle's Lifecycle.Event under its shrunk name (the same constants; of() maps the real one).
package androidx.lifecycle

enum class n_2 {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

    companion object {
        @JvmStatic fun of(event: Lifecycle.Event): n_2 = entries[event.ordinal]
    }
}
