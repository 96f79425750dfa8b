// Stand-in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor: l addElement.
package w7;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class k_2 extends PluginGeneratedSerialDescriptor implements u7.d_2 {
    public k_2(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public final void l(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
