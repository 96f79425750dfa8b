// Stand-in for Compose foundation's TextFieldPreparedSelection under its shrunk name (compile only): f = selection, g = text.
package k1

/**
 * offsetMapping, layout and state are ignored in this stub, unlike TextFieldPreparedSelection,
 * which uses them.
 */
class g0_2(value: q3.x_2, offsetMapping: Any?, layout: Any?, state: p0_2) {
    @JvmField var f: Long = value.b
    @JvmField var g: Any? = value.a_3
}
