// Stand-in for kotlin.text.Charsets under its shrunk name: a = UTF_8.
package j7

object a_2 {
    @JvmField val a: java.nio.charset.Charset = Charsets.UTF_8
}
