// Stand-in for kotlin.jvm.functions.Function4 under a readable name (raw, so that Java callers may hand it to any Function4 parameter; they implement invoke).
package functions;

public interface ComposeFunction4 extends kotlin.jvm.functions.Function4 {
}
