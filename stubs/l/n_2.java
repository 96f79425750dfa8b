// Stand-in for kotlinx-serialization's JSON decoder (Decoder and CompositeDecoder in one class):
// b beginStructure, c decodeElementIndex, i decodeStringElement, f decodeSerializableElement,
// d decodeLong, e decodeNotNullMark, g decodeSerializableValue, j endStructure.
// d, e and g name no element: they read the one that c returned last.
package l;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public final class n_2 {
    public final Decoder decoder;
    public final CompositeDecoder composite;
    private SerialDescriptor elementDescriptor;
    private int elementIndex = -1;

    public n_2(Decoder decoder) {
        this(decoder, null);
    }

    private n_2(Decoder decoder, CompositeDecoder composite) {
        this.decoder = decoder;
        this.composite = composite;
    }

    public n_2 b(SerialDescriptor descriptor) {
        return new n_2(decoder, decoder.beginStructure(descriptor));
    }

    public int c(SerialDescriptor descriptor) {
        elementDescriptor = descriptor;
        elementIndex = composite.decodeElementIndex(descriptor);
        return elementIndex;
    }

    public String i(SerialDescriptor descriptor, int index) {
        return composite.decodeStringElement(descriptor, index);
    }

    public Object f(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue) {
        return composite.decodeSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public long d() {
        return composite.decodeLongElement(elementDescriptor, elementIndex);
    }

    public boolean e() {
        // When the composite decoder is not also a Decoder, this stub answers true without reading
        // input, whereas kotlinx-serialization's decodeNotNullMark reads the next token to tell
        // null from a value.
        return !(composite instanceof Decoder) || ((Decoder) composite).decodeNotNullMark();
    }

    public Object g(DeserializationStrategy deserializer) {
        if (composite instanceof Decoder) return ((Decoder) composite).decodeSerializableValue(deserializer);
        return composite.decodeNullableSerializableElement(elementDescriptor, elementIndex, deserializer, null);
    }

    public void j(SerialDescriptor descriptor) {
        composite.endStructure(descriptor);
    }
}
