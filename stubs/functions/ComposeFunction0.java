// Stand-in for kotlin.jvm.functions.Function0 under a readable name (raw, so that Java callers may hand it to any Function0 parameter; they implement invoke).
package functions;

public interface ComposeFunction0 extends kotlin.jvm.functions.Function0 {
}
