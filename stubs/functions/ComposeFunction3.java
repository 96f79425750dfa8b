// Stand-in for kotlin.jvm.functions.Function3 under a readable name (raw, so that Java callers may hand it to any Function3 parameter; they implement invoke).
package functions;

public interface ComposeFunction3 extends kotlin.jvm.functions.Function3 {
}
