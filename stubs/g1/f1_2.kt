// Stand-in for Compose foundation's TextFieldKeyInput under its shrunk name (compile only: FocusKeyFunction kind 2, which
// nothing creates): a = state (its d the layout), c = value, d = editable, f = preparedSelectionState, g = offsetMapping,
// h = undo session, i = dead-key combiner, j = key mapping, k = onValueChange; a(commands) applies edit commands.
package g1

abstract class f1_2 {
    interface State { fun d(): Any? }

    interface KeyMapping { fun a(event: android.view.KeyEvent): Int }

    @JvmField var a: State? = null
    @JvmField var c: q3.x_2? = null
    @JvmField var d: Boolean = false
    @JvmField var f: k1.p0_2 = k1.p0_2()
    @JvmField var g: Any? = null
    @JvmField var h: s1_2? = null
    @JvmField var i: g0_2 = g0_2()
    @JvmField var j: KeyMapping? = null
    @JvmField var k: a7.c_2? = null

    abstract fun a(commands: List<*>)
}
