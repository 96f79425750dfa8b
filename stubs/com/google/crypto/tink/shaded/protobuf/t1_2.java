// Stand-in for protobuf's Utf8 under its shrunk name: a = the processor, whose A(bytes, index, size) = decodeUtf8.
package com.google.crypto.tink.shaded.protobuf;

public final class t1_2 {
    public static final t1_2 a = new t1_2();

    /**
     * Malformed bytes become U+FFFD here, while protobuf's decodeUtf8 throws
     * InvalidProtocolBufferException instead.
     */
    public String A(byte[] bytes, int index, int size) {
        return new String(bytes, index, size, java.nio.charset.StandardCharsets.UTF_8);
    }
}
