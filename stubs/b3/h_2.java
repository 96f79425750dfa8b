// Stand-in for Compose UI's node setter type (ComposeUiNode.(T) -> Unit) under its shrunk name: hands on to the real setter.
package b3;

import androidx.compose.ui.node.ComposeUiNode;

public final class h_2 implements kotlin.jvm.functions.Function2<ComposeUiNode, Object, kotlin.Unit> {
    public final kotlin.jvm.functions.Function2 real;

    public h_2(kotlin.jvm.functions.Function2 real) {
        this.real = real;
    }

    @Override
    public kotlin.Unit invoke(ComposeUiNode node, Object value) {
        real.invoke(node, value);
        return kotlin.Unit.INSTANCE;
    }
}
