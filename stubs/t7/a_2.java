// Stand-in for kotlinx.serialization.KSerializer under its shrunk name: b deserialize, c serialize, d descriptor.
// Both views are one serializer: a class implements either the shrunk members or the real ones.
package t7;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * KSerializer leaves these members abstract. Here each side defaults to the other, so a class that
 * overrides neither side still compiles but overflows the stack when called.
 */
public interface a_2 extends KSerializer<Object> {
    default Object b(l.n_2 decoder) { return deserialize(decoder.decoder); }

    default void c(a5.b_2 encoder, Object value) { serialize(encoder.encoder, value); }

    default u7.d_2 d() { return (u7.d_2) getDescriptor(); }

    @Override
    default Object deserialize(Decoder decoder) { return b(new l.n_2(decoder)); }

    @Override
    default void serialize(Encoder encoder, Object value) { c(new a5.b_2(encoder), value); }

    @Override
    default SerialDescriptor getDescriptor() { return d(); }
}
