// Stand-in for kotlinx.serialization.descriptors.SerialDescriptor: b serialName, e getElementName.
package u7;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface d_2 extends SerialDescriptor {
    default String b() { return getSerialName(); }

    default String e(int index) { return getElementName(index); }
}
