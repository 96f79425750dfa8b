/*
 * A checked exception whose only content is the message passed in.
 */
package app.subscription;

/**
 * A subscription import or refresh failed; the message is the text shown to the user.
 */
public final class SubscriptionException extends Exception {
    public SubscriptionException(String message) {
        super(message);
    }
}
