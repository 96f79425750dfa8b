// Stand-in for kotlinx.serialization.internal.StringSerializer: a the instance, b String's companion (kotlin StringCompanionObject).
package w7;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

public final class n_2 implements t7.a_2 {
    public static final n_2 a = new n_2();
    public static final StringCompanionObject b = StringCompanionObject.INSTANCE;

    @Override
    public Object deserialize(Decoder decoder) { return StringSerializer.INSTANCE.deserialize(decoder); }

    @Override
    public void serialize(Encoder encoder, Object value) { StringSerializer.INSTANCE.serialize(encoder, (String) value); }

    @Override
    public SerialDescriptor getDescriptor() { return StringSerializer.INSTANCE.getDescriptor(); }
}
