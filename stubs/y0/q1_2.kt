// Stand-in for Compose foundation's detectTapAndPress handler lambda under its shrunk name, built as
// (scope, block, function, pressScope, continuation); a type only here.
package y0

class q1_2(
    @JvmField val scope: Any?, @JvmField val block: Any?, @JvmField val function: Any?, @JvmField val pressScope: Any?,
    @JvmField val continuation: Any?,
)
