/*
 * Shared state: an atomic job slot that SubscriptionLoader swaps, plus a status value starting at
 * 0.0F.
 */
package app.subscription;

import java.util.concurrent.atomic.AtomicReference;

import q1.v0_2;

public final class SubscriptionState {

    public final AtomicReference job = new AtomicReference<>(null);
    public final v0_2 status = q1.d_2.H(0.0F);

}
