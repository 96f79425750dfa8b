// Stand-in for protobuf's Schema under its shrunk name: c = mergeFrom(message, bytes, position, limit, registers),
// i = newInstance, d = makeImmutable.
package com.google.crypto.tink.shaded.protobuf;

public interface e1_2 {
    void c(Object message, byte[] data, int position, int limit, bridge.ParseResult registers) throws protobuf.InvalidProtocolBufferException;

    Object i();

    void d(Object message);
}
