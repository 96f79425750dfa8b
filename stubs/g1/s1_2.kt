// Stand-in for Compose foundation's text undo session of TextFieldKeyInput under its shrunk name: e = forceNextSnapshot.
package g1

class s1_2 {
    @JvmField var e: Boolean = false
}
