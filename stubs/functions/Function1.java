// Stand-in for kotlin.jvm.functions.Function1 under a readable name (the settings screens): a kind of
// functions.ComposeFunction1, the type WireUtil.ProxyModeSelector takes; a7.c_2 is a kind of this.
package functions;

public interface Function1 extends ComposeFunction1 {
}
