// Stand-in for Compose ui's KeyEvent (a value class over the Android KeyEvent) under its shrunk name: a = the Android event.
package t2

class b_2(@JvmField val a: android.view.KeyEvent)
