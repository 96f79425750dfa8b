// Stand-in for kotlin.collections' MapsKt under its shrunk name: T(key, map) = map.getValue(key).
package o6

object w_2 {
    @JvmStatic fun T(key: Any?, map: Map<Any?, Any?>): Any? = map.getValue(key)
}
