// Stand-in for kotlin.jvm.functions.Function2 under a readable name (raw, so that Java callers may hand it to any Function2 parameter; they implement invoke).
package functions;

public interface ComposeFunction2 extends kotlin.jvm.functions.Function2 {
}
