// Stand-in for Compose foundation's key-command action of TextFieldKeyInput under its shrunk name (compile only).
package g1

class e1_2(private val command: Int, private val input: f1_2, private val consumed: b7.q_2) {
    fun e(buffer: Any?): Any? = throw UnsupportedOperationException("Compose internal")
}
