// Stand-in for Compose foundation's bring-into-view rect lambda under its shrunk name: gives the rect.
package b3;

public final class e0_2 implements kotlin.jvm.functions.Function0<Object> {
    public final Object rect;
    public final int kind;
    public final Object coordinates;

    public e0_2(Object rect, int kind, Object coordinates) {
        this.rect = rect;
        this.kind = kind;
        this.coordinates = coordinates;
    }

    @Override
    public Object invoke() {
        return rect;
    }
}
