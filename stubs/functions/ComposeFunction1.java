// Stand-in for kotlin.jvm.functions.Function1 under a readable name (raw, so that Java callers may hand it to any Function1 parameter; they implement invoke).
package functions;

public interface ComposeFunction1 extends kotlin.jvm.functions.Function1 {
}
