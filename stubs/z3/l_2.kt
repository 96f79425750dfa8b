// Stand-in for Compose ui's FocusGroupPropertiesNode (view interop) under its shrunk name: X = the focused child view.
package z3

abstract class l_2 {
    @JvmField var X: android.view.View? = null
}
