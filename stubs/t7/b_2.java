// Stand-in for kotlinx.serialization.MissingFieldException (final in the library, so a SerializationException with its fields).
package t7;

import java.util.List;

public final class b_2 extends kotlinx.serialization.SerializationException {
    public final List<String> missingFields;

    public b_2(List<String> missingFields, String message, Throwable cause) {
        super(message, cause);
        this.missingFields = missingFields;
    }
}
