// Stand-in for Tink's shaded protobuf ArrayDecoders.Registers under a readable name: the decoders' out-values.
package bridge;

public final class ParseResult {
    public int intValue;
    public long longValue;
    public Object object;
}
