// Stand-in for kotlin.jvm.functions.Function2 under this name, generic over Object so that a raw
// "implements Function2" beside kotlin's SuspendLambda compiles.
package a7;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
