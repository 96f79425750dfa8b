// Stand-in for kotlinx-serialization's JSON encoder (Encoder and CompositeEncoder in one class):
// a beginStructure, b encodeElement, g encodeString, c encodeLong, d encodeNull, e encodeSerializableElement,
// f encodeSerializableValue, k shouldEncodeElementDefault, h endStructure; field g the JsonConfiguration.
// An element opened by b is written through the real CompositeEncoder's element calls.
package a5;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonEncoder;

public final class b_2 {
    public final Encoder encoder;
    public final CompositeEncoder composite;
    public final r.a1_2 g;
    private SerialDescriptor elementDescriptor;
    private int elementIndex = -1;
    private int lastIndex = -1;

    public b_2(Encoder encoder) {
        this(encoder, null);
    }

    private b_2(Encoder encoder, CompositeEncoder composite) {
        this.encoder = encoder;
        this.composite = composite;
        this.g = new r.a1_2(!(encoder instanceof JsonEncoder) || ((JsonEncoder) encoder).getJson().getConfiguration().getExplicitNulls());
    }

    public b_2 a(SerialDescriptor descriptor) {
        return new b_2(encoder, encoder.beginStructure(descriptor));
    }

    public boolean b(SerialDescriptor descriptor, int index) {
        elementDescriptor = descriptor;
        elementIndex = index;
        lastIndex = index;
        return true;
    }

    public void g(String value) {
        if (elementIndex < 0) encoder.encodeString(value);
        else composite.encodeStringElement(elementDescriptor, elementIndex, value);
        elementIndex = -1;
    }

    public void c(long value) {
        if (elementIndex < 0) encoder.encodeLong(value);
        else composite.encodeLongElement(elementDescriptor, elementIndex, value);
        elementIndex = -1;
    }

    public void d() {
        if (elementIndex < 0) encoder.encodeNull();
        else composite.encodeNullableSerializableElement(elementDescriptor, elementIndex, BuiltinSerializersKt.getNullable(BuiltinSerializersKt.NothingSerializer()), null);
        elementIndex = -1;
    }

    public void e(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
        lastIndex = index;
        composite.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public void f(SerializationStrategy serializer, Object value) {
        if (elementIndex < 0) encoder.encodeSerializableValue(serializer, value);
        else composite.encodeSerializableElement(elementDescriptor, elementIndex, serializer, value);
        elementIndex = -1;
    }

    /** The shrunk call names no index: it asks for the element after the last one written. */
    public boolean k(SerialDescriptor descriptor) {
        return composite.shouldEncodeElementDefault(descriptor, lastIndex + 1);
    }

    public void h(SerialDescriptor descriptor) {
        composite.endStructure(descriptor);
    }
}
