// Stand-in for Compose ui-geometry's Offset (a value class) under its shrunk name: packed = its packed value.
package i2

/**
 * Equality here is by identity, so two instances with the same packed value are not equal, unlike
 * Offset, whose equality compares packed values.
 */
class c_2(@JvmField val packed: Long)
