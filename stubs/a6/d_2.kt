// Stand-in for Tink's PrimitiveFactory (primitive class, factory kind) under its shrunk name.
package a6

class d_2(@JvmField val primitive: Class<*>, @JvmField val kind: Int)
