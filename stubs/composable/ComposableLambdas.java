// Stand-in for Compose runtime's rememberComposableLambda under a readable name: remember(key, block, composer)
// remembers a tracked composable lambda whose block is adapted as in y1.a_2.
package composable;

public final class ComposableLambdas {
    public static ComposableLambda remember(int key, Object block, q1.o_2 composer) {
        ComposableLambda lambda = new ComposableLambda(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, new y1.a_2.Block(block), composer.real, 0));
        composer.sync();
        return lambda;
    }
}
