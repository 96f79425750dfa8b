/*
 * Carries state for TunnelHelper.reloadTunnel between calls. l stores its argument in result, ORs
 * Integer.MIN_VALUE into labelBits (1 becomes 0x80000001) and calls owner.reloadTunnel again with
 * two nulls and this object.
 */
package app.tunnel2;

public final class ResumableTunnelState extends t6.c_2 {
    public Object result;
    public final TunnelHelper owner;
    public int labelBits;
    public b7.u_2 ref;
    public ResumableTunnelState(TunnelHelper tunnelHelper, t6.c_2 completion) {
        super(completion);
        this.owner = tunnelHelper;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.reloadTunnel(null, null, this);
    }
}
