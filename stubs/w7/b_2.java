// Stand-in for kotlinx.serialization.internal.ArrayListSerializer (List<E>).
package w7;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class b_2 implements t7.a_2 {
    private final ArrayListSerializer<Object> real;

    public b_2(KSerializer<Object> elementSerializer) {
        real = new ArrayListSerializer<>(elementSerializer);
    }

    @Override
    public Object deserialize(Decoder decoder) { return real.deserialize(decoder); }

    @Override
    public void serialize(Encoder encoder, Object value) { real.serialize(encoder, (java.util.List<?>) value); }

    @Override
    public SerialDescriptor getDescriptor() { return real.getDescriptor(); }
}
