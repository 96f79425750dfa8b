// Stand-in for Compose runtime's rememberComposableLambda under a readable name: remember(key, block, composer)
// remembers a tracked composable lambda whose block is adapted as in y1.a_2.
package composable;

public final class ComposableLambdas {
    public static ComposableLambda remember(int key, Object block, q1.o_2 composer) {
        y1.a_2.Block adapted = new y1.a_2.Block(block);
        ComposableLambda lambda = new ComposableLambda(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, adapted, composer.real, 0), adapted.getArity());
        composer.sync();
        return lambda;
    }
}
