// Stand-in for Compose UI's ComposeUiNode.Companion members under readable names: factory (Constructor),
// setMeasurePolicy, setLocalMap (SetResolvedCompositionLocals), setCompositeKeyHash, setModifier.
package node;

public final class UiNodeSetters {
    public static final NodeFactory factory = NodeSetters.CONSTRUCTOR;
    public static final NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
    public static final NodeSetter setLocalMap = NodeSetters.SET_LOCALS;
    public static final NodeSetter setCompositeKeyHash = NodeSetters.SET_KEY_HASH;
    public static final NodeSetter setModifier = NodeSetters.SET_MODIFIER;
}
