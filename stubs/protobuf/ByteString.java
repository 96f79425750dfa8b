// Stand-in for Tink's shaded protobuf ByteString statics under their shrunk names (the real class has other names for
// them): L = EMPTY, h(bytes, offset, size) = copyFrom.
package protobuf;

public final class ByteString {
    public static final com.google.crypto.tink.shaded.protobuf.ByteString L = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;

    public static com.google.crypto.tink.shaded.protobuf.ByteString h(byte[] bytes, int offset, int size) {
        return com.google.crypto.tink.shaded.protobuf.ByteString.copyFrom(bytes, offset, size);
    }
}
