// Stand-in for Compose ui's FocusDirection (a value class) under its shrunk name: a = its value.
package h2

class b_2(@JvmField val a: Int)
