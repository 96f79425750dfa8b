// Stand-in for Compose ui's DelegatingNode (its delegate chain is internal) under this name.
package layout

import modifier.ModifierNode

abstract class DelegatingNode : ModifierNode() {
    /**
     * A plain field here: nothing attaches or detaches it, as Compose's DelegatingNode does for
     * its delegates.
     */
    @JvmField var delegate: ModifierNode? = null
}
