// Stand-in for helpers merged under this shrunk name: b0 = kotlin.collections' listOf(element); O = Compose UI's
// KeyEvent.type (2 KeyDown, 1 KeyUp, 0 Unknown).
package t2

object c_2 {
    @JvmStatic fun <T> b0(element: T): List<T> = listOf(element)

    @JvmStatic fun O(event: android.view.KeyEvent): Int = when (event.action) {
        android.view.KeyEvent.ACTION_DOWN -> 2
        android.view.KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
