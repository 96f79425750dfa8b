// Stand-in for Compose UI's node factory type (() -> ComposeUiNode) under its shrunk name: the same adapter as
// node.NodeFactory.
package b3;

public final class i_2 extends node.NodeFactory {
    public i_2(kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> real) {
        super(real);
    }
}
