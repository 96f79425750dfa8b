// Stand-in for Compose UI's Modifier.Node under its shrunk name: K = node (itself), W = isAttached.
package c2;

public abstract class n_2 implements b3.m_2 {
    public n_2 K = this;
    public boolean W;
}
