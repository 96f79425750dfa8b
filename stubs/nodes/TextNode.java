// Stand-in for a Compose foundation text Modifier.Node under a readable name (cast to modifier.NodeCoordinatorHost).
package nodes;

public interface TextNode {
}
