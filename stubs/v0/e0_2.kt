// Stand-in for Compose animation's InfiniteTransition under its shrunk name (a type only).
package v0

abstract class e0_2
