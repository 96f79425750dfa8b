// Reaches ZXing's package-private GenericGF.multiply and log for galois.GaloisField.
package com.google.zxing.common.reedsolomon;

public final class GenericGFAccess {
    public static int multiply(GenericGF field, int a, int b) {
        return field.multiply(a, b);
    }

    public static int log(GenericGF field, int a) {
        return field.log(a);
    }
}
