// Stand-in for Compose runtime's rememberComposableLambda under a readable name (WireUtil): composableLambda(key,
// block, composer) = composable.ComposableLambdas.remember.
package lambdas;

public final class ComposableLambdas {
    public static composable.ComposableLambda composableLambda(int key, Object block, compose.Composer composer) {
        return composable.ComposableLambdas.remember(key, block, (q1.o_2) composer);
    }
}
