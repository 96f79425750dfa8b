// Stand-in for Compose UI's ComposeUiNode (its Companion, which holds the node setters) under a readable name.
package node;

public final class UiNode {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion Companion = androidx.compose.ui.node.ComposeUiNode.Companion;
}
