// Stand-in for Compose UI's node factory type (() -> ComposeUiNode) under its shrunk name: hands on to the real factory.
package b3;

import androidx.compose.ui.node.ComposeUiNode;

public final class i_2 implements kotlin.jvm.functions.Function0<ComposeUiNode> {
    public final kotlin.jvm.functions.Function0<ComposeUiNode> real;

    public i_2(kotlin.jvm.functions.Function0<ComposeUiNode> real) {
        this.real = real;
    }

    @Override
    public ComposeUiNode invoke() {
        return real.invoke();
    }
}
