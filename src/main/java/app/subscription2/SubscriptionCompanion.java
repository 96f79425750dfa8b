package app.subscription2;

/**
 * Companion of {@link StoredSubscription} exposing its serializer.
 */
public final class SubscriptionCompanion {
    /**
     * Returns the shared serializer instance rather than a new one.
     */
    public final t7.a_2 serializer() {
        return StoredSubscriptionSerializer.INSTANCE;
    }
}
