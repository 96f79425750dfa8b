/*
 * Represents an IPv4 block as a long address plus a prefix length from 0 to 32. contains masks
 * both addresses with this block's prefix and compares them. toString reads only the low 32 bits
 * of the address and prints dotted form.
 */
package app.tunnel2;

import app.bridge.Outlines;

public final class CidrBlock {
    public final long address;

    public final int prefixLength;

    public CidrBlock(int prefixLength, long address) {
        this.address = address;
        this.prefixLength = prefixLength;
        // The fields are assigned before the check, but a prefix outside 0..32, such as -1 or 33,
        // still throws IllegalArgumentException, so no instance escapes.
        if (prefixLength >= 0 && prefixLength < 33) {
        } else {
            throw new IllegalArgumentException(Outlines.concat(prefixLength, "invalid prefix ").toString());
        }
    }

    public final boolean contains(CidrBlock other) {
        int prefixLength1 = this.prefixLength;
        int prefixLength2 = other.prefixLength;
        // A block can only contain one with an equal or longer prefix, so a /24 tested against a
        // /16 returns false without any masking.
        if (prefixLength1 <= prefixLength2) {
            long maskValue = TunnelHelper.INSTANCE.prefixToMask(prefixLength1);
            long maskedAddress2 = other.address & maskValue;
            long maskedAddress1 = this.address & maskValue;
            return maskedAddress2 == maskedAddress1;
        }

        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CidrBlock)) {
            return false;
        }

        CidrBlock other = (CidrBlock) obj;

        if (this.address != other.address) {
            return false;
        }

        return this.prefixLength == other.prefixLength;
    }

    @Override
    public final int hashCode() {
        int prefixLengthHash = Integer.hashCode(this.prefixLength);
        int addressHash = Long.hashCode(this.address);
        return prefixLengthHash + (addressHash * 31);
    }

    @Override
    public final String toString() {
        long n = this.address;

        int o1 = (int) ((n >> 24) & 255);
        int o2 = (int) ((n >> 16) & 255);
        int o3 = (int) ((n >> 8) & 255);
        int o4 = (int) (n & 255);

        String ipString = o1 + "." + o2 + "." + o3 + "." + o4;

        return ipString + "/" + this.prefixLength;
    }
}
