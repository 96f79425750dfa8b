// Stand-in for kotlinx.serialization.SerializationException (and the subclasses the shrinker merged into it).
package t7;

public class d_2 extends kotlinx.serialization.SerializationException {
    public d_2(String message) {
        super(message);
    }
}
