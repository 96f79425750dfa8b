/*
 * An Error that carries only a message, handed straight to Error.
 */
package n6;

public final class InitializationError extends Error {
    public InitializationError(String str) {
        super(str);
    }
}
