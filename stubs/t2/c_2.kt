// Stand-in for kotlin.collections' CollectionsKt under its shrunk name: b0 = listOf(element). Also Compose ui's
// KeyEvent.type under the same shrunk class: O (KeyDown 2, KeyUp 1, Unknown 0).
package t2

object c_2 {
    @JvmStatic fun <T> b0(element: T): List<T> = listOf(element)

    @JvmStatic fun O(event: android.view.KeyEvent): Int = when (event.action) {
        android.view.KeyEvent.ACTION_DOWN -> 2
        android.view.KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
