// Stand-in for kotlinx.serialization's SerialDescriptor as u7.d_2 (what d_2.j gives): the real descriptor behind it.
package u7

import kotlinx.serialization.descriptors.SerialDescriptor

class ElementDescriptor private constructor(@JvmField val real: SerialDescriptor) : d_2, SerialDescriptor by real {
    companion object {
        @JvmStatic fun of(descriptor: SerialDescriptor): d_2 = descriptor as? d_2 ?: ElementDescriptor(descriptor)
    }
}
