package app.subscription2;

import java.security.SecureRandom;

/**
 * Process-wide {@link SecureRandom} together with a shared string slot.
 */
public final class SharedRandom {
    /**
     * One generator shared by the whole process; the string slot is volatile so a write from one
     * thread is seen by readers on others.
     */
    public static final SharedRandom INSTANCE = new SharedRandom();
    public static final SecureRandom random = new SecureRandom();

    public static volatile String cachedString;
}
