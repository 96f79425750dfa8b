// Stand-in for protobuf's Internal.ProtobufList under its shrunk name: a list the decoders add to.
package com.google.crypto.tink.shaded.protobuf;

public interface c0_2 extends java.util.List<Object> {
}
