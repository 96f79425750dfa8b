/*
 * Carries state for TunnelHelper.fetchLatencies between calls. l keeps its argument in result,
 * sets the sign bit of labelBits and calls fetchLatencies again with 0, null and this object.
 */
package app.tunnel2;

public final class TunnelFetchState extends t6.c_2 {
    public Object result;
    public final TunnelHelper owner;
    public int labelBits;
    public TunnelFetchState(TunnelHelper tunnelHelper, t6.c_2 completion) {
        super(completion);
        this.owner = tunnelHelper;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetchLatencies(0, null, this);
    }
}
