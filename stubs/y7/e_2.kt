// Stand-in for kotlinx-serialization-json's JsonElementMarker (internal) under its shrunk name: b = isUnmarkedNull.
package y7

class e_2 {
    @JvmField var b: Boolean = false
}
