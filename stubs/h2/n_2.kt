// Stand-in for Compose ui's FocusRequester results of the interop focus nodes under its shrunk name: b = Default, c = Cancel.
package h2

class n_2 private constructor() {
    companion object {
        @JvmField val b = n_2()
        @JvmField val c = n_2()
    }
}
