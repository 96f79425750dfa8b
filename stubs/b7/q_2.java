// Stand-in for kotlin.jvm.internal.Ref.BooleanRef under its shrunk name: K = element.
package b7;

public final class q_2 {
    public boolean K;
}
