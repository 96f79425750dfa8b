// Stand-in for Compose foundation's DeadKeyCombiner under its shrunk name: a = the pending accent.
package g1;

public final class g0_2 {
    public Integer a;
}
