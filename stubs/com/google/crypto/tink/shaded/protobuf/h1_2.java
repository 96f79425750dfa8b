// Stand-in for protobuf's UnknownFieldSetLite under its shrunk name: c() = newInstance, d(tag, value) = storeField.
package com.google.crypto.tink.shaded.protobuf;

public final class h1_2 {
    public final java.util.ArrayList<Integer> tags = new java.util.ArrayList<>();
    public final java.util.ArrayList<Object> objects = new java.util.ArrayList<>();

    public static h1_2 c() {
        return new h1_2();
    }

    /**
     * Stores without a mutability check; protobuf's storeField throws
     * UnsupportedOperationException on an immutable set.
     */
    public void d(int tag, Object value) {
        tags.add(tag);
        objects.add(value);
    }
}
