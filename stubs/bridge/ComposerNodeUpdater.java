// Stand-in for the outlined step of Compose's Updater.set(compositeKeyHash, SetCompositeKeyHash) under a readable name
// (WireUtil): applyCompositeKeyHash(hash, composer, hash, setter) remembers the hash and applies it to the current node.
package bridge;

public final class ComposerNodeUpdater {
    public static void applyCompositeKeyHash(int remembered, compose.Composer composer, int hash, node.ComposeInitializer setter) {
        app.bridge.CompositionBridge.setKeyHash(remembered, ((q1.o_2) composer).real, hash, setter);
    }
}
