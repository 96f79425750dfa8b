// Stand-in for Compose UI's ComposeUiNode (C = its Companion, which holds the node setters) under its shrunk name.
package b3;

public final class k_2 {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion C = androidx.compose.ui.node.ComposeUiNode.Companion;
}
