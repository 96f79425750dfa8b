// Stand-in for Compose foundation's BringIntoViewParent under its shrunk name: g0 = bringChildIntoView.
package d1;

public interface a_2 {
    Object g0(Object coordinates, Object boundsProvider);
}
