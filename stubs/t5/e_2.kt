// Stand-in for Tink's AES-SIV KeyTypeManager (key class, primitive factories, material type) under its shrunk name.
package t5

class e_2(@JvmField val keyClass: Class<*>, @JvmField val factories: Array<a6.d_2>, @JvmField val materialType: Int)
