// Stand-in for the outlined step of Compose's Updater.set(compositeKeyHash, SetCompositeKeyHash) under a readable name:
// reconcileKey(hash, composer, hash, setter) remembers the hash and applies it to the current node.
package helpers;

public final class KeyHashUpdater {
    public static void reconcileKey(int remembered, q1.o_2 composer, int hash, node.NodeSetter setter) {
        app.bridge.CompositionBridge.setKeyHash(remembered, composer.real, hash, setter);
    }
}
