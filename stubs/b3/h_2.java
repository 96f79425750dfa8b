// Stand-in for Compose UI's node setter type (ComposeUiNode.(T) -> Unit) under its shrunk name: the same adapter as
// node.NodeSetter.
package b3;

public final class h_2 extends node.NodeSetter {
    public h_2(kotlin.jvm.functions.Function2 real) {
        super(real);
    }
}
