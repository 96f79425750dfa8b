// Stand-in for kotlinx.coroutines' dropWhile flow (internal lambda) under its shrunk name, built as
// (flow, kind, predicate); a type only here.
package a0

class e0_2(@JvmField val flow: Any?, @JvmField val kind: Int, @JvmField val predicate: Any?)
