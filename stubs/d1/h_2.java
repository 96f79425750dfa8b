// Stand-in for Compose foundation's default BringIntoViewParent (the view's requestRectangleOnScreen) under its
// shrunk name; the shrunk nodes belong to no view, so it does nothing.
package d1;

import kotlin.Unit;

public final class h_2 implements a_2 {
    public final Object node;

    public h_2(Object node) {
        this.node = node;
    }

    @Override
    public Object g0(Object coordinates, Object boundsProvider) {
        return Unit.INSTANCE;
    }
}
