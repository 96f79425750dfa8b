// Stand-in for Compose UI's ComposeUiNode (companion: its Companion, which holds the node setters) under a readable name.
package node;

public final class ComposeUiNode {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion companion = androidx.compose.ui.node.ComposeUiNode.Companion;
}
