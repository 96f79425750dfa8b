// Stand-in for Compose UI's node factory type (() -> ComposeUiNode) under a readable name: hands on to the real factory.
package node;

import androidx.compose.ui.node.ComposeUiNode;

public class NodeFactory implements kotlin.jvm.functions.Function0<ComposeUiNode> {
    public final kotlin.jvm.functions.Function0<ComposeUiNode> real;

    public NodeFactory(kotlin.jvm.functions.Function0<ComposeUiNode> real) {
        this.real = real;
    }

    @Override
    public ComposeUiNode invoke() {
        return real.invoke();
    }
}
