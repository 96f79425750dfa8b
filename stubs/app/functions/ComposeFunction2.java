// Stand-in for kotlin.jvm.functions.Function2 under this name, generic over Object so that an
// "implements ComposeFunction2" beside kotlin's SuspendLambda compiles.
package app.functions;

public interface ComposeFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
