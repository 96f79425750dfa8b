// Stand-in for Tink's shaded protobuf InvalidProtocolBufferException with its factories under their shrunk names (the
// real ones are package-private): a = invalidTag, e = negativeSize, f = parseFailure, g = truncatedMessage.
package protobuf;

public class InvalidProtocolBufferException extends com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    public static InvalidProtocolBufferException a() {
        return new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
    }

    public static InvalidProtocolBufferException e() {
        return new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    public static InvalidProtocolBufferException f() {
        return new InvalidProtocolBufferException("Failed to parse the message.");
    }

    /**
     * Only the first sentence is kept here, while protobuf's truncatedMessage goes on to say that
     * the input may be truncated or a length misreported.
     */
    public static InvalidProtocolBufferException g() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
