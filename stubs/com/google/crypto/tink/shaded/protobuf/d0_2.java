// Stand-in for protobuf's Internal under its shrunk name: a = UTF_8.
package com.google.crypto.tink.shaded.protobuf;

public final class d0_2 {
    public static final java.nio.charset.Charset a = java.nio.charset.StandardCharsets.UTF_8;
}
