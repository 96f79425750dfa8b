// Stand-in for Compose ui-text's CommitTextCommand under its shrunk name (compile only).
package q3

class a_2(@JvmField val b: Int, @JvmField val a: String)
