// Stand-in for kotlinx.serialization.internal.NullableSerializer over StringSerializer (String?).
package w7;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

public final class g_2 implements t7.a_2 {
    private final KSerializer<String> real = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);

    @Override
    public Object deserialize(Decoder decoder) { return real.deserialize(decoder); }

    @Override
    public void serialize(Encoder encoder, Object value) { real.serialize(encoder, (String) value); }

    @Override
    public SerialDescriptor getDescriptor() { return real.getDescriptor(); }
}
