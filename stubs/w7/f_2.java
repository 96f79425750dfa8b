// Stand-in for kotlinx.serialization.internal.LongSerializer: a the instance.
package w7;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;

public final class f_2 implements t7.a_2 {
    public static final f_2 a = new f_2();

    @Override
    public Object deserialize(Decoder decoder) { return LongSerializer.INSTANCE.deserialize(decoder); }

    @Override
    public void serialize(Encoder encoder, Object value) { LongSerializer.INSTANCE.serialize(encoder, (long) (Long) value); }

    @Override
    public SerialDescriptor getDescriptor() { return LongSerializer.INSTANCE.getDescriptor(); }
}
