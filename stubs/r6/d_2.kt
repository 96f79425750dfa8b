// Stand-in for kotlin.coroutines.Continuation under its shrunk name (of any type).
package r6

typealias d_2 = kotlin.coroutines.Continuation<*>
