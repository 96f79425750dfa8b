// Stand-in for protobuf's IntArrayList under its shrunk name: c(value) = addInt.
package com.google.crypto.tink.shaded.protobuf;

public class a0_2 extends java.util.ArrayList<Object> implements c0_2 {
    /**
     * Never refuses the add, while protobuf's addInt throws UnsupportedOperationException once the
     * list is made immutable.
     */
    public void c(int value) {
        add(value);
    }
}
