// Stand-in for Compose UI's node setter type (ComposeUiNode.(T) -> Unit) under a readable name: hands on to the real setter.
package node;

import androidx.compose.ui.node.ComposeUiNode;

public class NodeSetter implements kotlin.jvm.functions.Function2<ComposeUiNode, Object, kotlin.Unit> {
    public final kotlin.jvm.functions.Function2 real;

    public NodeSetter(kotlin.jvm.functions.Function2 real) {
        this.real = real;
    }

    @Override
    public kotlin.Unit invoke(ComposeUiNode node, Object value) {
        real.invoke(node, value);
        return kotlin.Unit.INSTANCE;
    }
}
