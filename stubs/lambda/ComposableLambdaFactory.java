// Stand-in for Compose runtime's rememberComposableLambda under a readable name (the settings screens):
// composableLambda(key, block, composer) remembers a tracked composable lambda whose block, a Function2 of
// (composer, changed), is handed the composer as runtime.SlotComposer, as these blocks cast it.
package lambda;

public final class ComposableLambdaFactory {
    public static composable.ComposableLambda composableLambda(int key, Object block, q1.o_2 composer) {
        kotlin.jvm.functions.Function2<Object, Object, Object> adapted = (c, changed) ->
                ((kotlin.jvm.functions.Function2) block).invoke(runtime.SlotComposer.of((androidx.compose.runtime.Composer) c), changed);
        composable.ComposableLambda lambda = new composable.ComposableLambda(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, adapted, composer.real, 0));
        composer.sync();
        return lambda;
    }
}
