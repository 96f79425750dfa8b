// Stand-in for kotlin.jvm.functions.Function1 under a readable name (WireUtil's callbacks and effect blocks): the same
// type as functions.ComposeFunction1; functions.Function1 and a7.c_2 are kinds of it.
package functions;

public interface ModeChangeCallback extends ComposeFunction1 {
}
