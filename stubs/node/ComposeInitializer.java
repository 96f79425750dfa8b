// Stand-in for Compose UI's node setter type (ComposeUiNode.(T) -> Unit) under a readable name (WireUtil): the same
// adapter as node.NodeSetter.
package node;

public final class ComposeInitializer extends NodeSetter {
    public ComposeInitializer(kotlin.jvm.functions.Function2 real) {
        super(real);
    }
}
