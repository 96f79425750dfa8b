// Stand-in for Compose UI's ComposeUiNode.Companion members under readable names (WireUtil): nodeFactory (Constructor),
// setMeasurePolicy, setLocalMap (SetResolvedCompositionLocals), setCompositeKeyHash, setModifier.
package node;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeNodes {
    public static final NodeFactory nodeFactory = NodeSetters.CONSTRUCTOR;
    public static final ComposeInitializer setMeasurePolicy = new ComposeInitializer(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final ComposeInitializer setLocalMap = new ComposeInitializer(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final ComposeInitializer setCompositeKeyHash = new ComposeInitializer(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final ComposeInitializer setModifier = new ComposeInitializer(ComposeUiNode.Companion.getSetModifier());
}
