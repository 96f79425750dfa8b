// Stand-in for Compose foundation's press-gesture scope (PressGestureScopeImpl) under its shrunk name, built as (host).
package y0

class p0_2(@JvmField val host: Any?)
