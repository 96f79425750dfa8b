// Stand-in for kotlinx.serialization-json's internal naming-strategy lookup under its shrunk name: d(descriptor, json)
// = the configuration's namingStrategy for a class descriptor, else null.
@file:OptIn(ExperimentalSerializationApi::class)

package y7

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

object f_2 {
    @JvmStatic fun d(descriptor: SerialDescriptor, json: x7.b_2): Any? =
        if (descriptor.kind == StructureKind.CLASS) json.real.configuration.namingStrategy else null
}
