package app.tunnel2;

import app.tunnel.TunnelPhase;

import app.exceptions.UnknownProxyModeException;

import app.flow.ObservableState;
import app.flow.ReadOnlyState;
import app.flow.StateFlows;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Process-wide tunnel phase, error message and failure reason. The generation counters let stale
 * connect or stop work notice it has been superseded.
 */
public final class TunnelState {
    public static final AtomicLong connectGeneration;
    public static final ObservableState connectionState;
    public static final ReadOnlyState connectionStateFlow;
    public static final ObservableState errorMessage;
    public static final ReadOnlyState errorMessageFlow;
    public static final ObservableState failureReason;
    public static final ReadOnlyState failureReasonFlow;
    public static final AtomicLong stopGeneration;

    static {
        ObservableState mutableStateFlow = StateFlows.create(TunnelPhase.IDLE);
        connectionState = mutableStateFlow;
        connectionStateFlow = new ReadOnlyState(mutableStateFlow);
        ObservableState mutableStateFlow2 = StateFlows.create(null);
        errorMessage = mutableStateFlow2;
        errorMessageFlow = new ReadOnlyState(mutableStateFlow2);
        ObservableState mutableStateFlow3 = StateFlows.create(null);
        failureReason = mutableStateFlow3;
        failureReasonFlow = new ReadOnlyState(mutableStateFlow3);
        connectGeneration = new AtomicLong(0L);
        stopGeneration = new AtomicLong(0L);
    }

    public static boolean isCurrentGeneration(long generation) {
        return generation == connectGeneration.get();
    }

    public static boolean isCurrentStop(long generation) {
        return generation == stopGeneration.get();
    }

    /**
     * Clears the error before the phase changes, so observers of CONNECTED do not see an old
     * message.
     */
    public static void markConnected() {
        errorMessage.setValue(null);
        connectionState.updateState(null, TunnelPhase.CONNECTED);
    }

    public static void markConnecting() {
        errorMessage.setValue(null);
        connectionState.updateState(null, TunnelPhase.CONNECTING);
    }

    public static void markDisconnecting() {
        connectionState.updateState(null, TunnelPhase.DISCONNECTING);
    }

    public static void markFailed(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        errorMessage.updateState(null, message);
        connectionState.updateState(null, TunnelPhase.FAILED);
    }

    /**
     * Resets both error and failure reason, unlike markConnecting, which keeps failureReason.
     */
    public static void markIdle() {
        errorMessage.setValue(null);
        failureReason.setValue(null);
        connectionState.updateState(null, TunnelPhase.IDLE);
    }

    public static void markConnectedWithMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        errorMessage.updateState(null, message);
        connectionState.updateState(null, TunnelPhase.CONNECTED);
    }

    /**
     * A negative generation skips that check. On a match, ordinal 0 returns false, ordinals 1 and
     * 2 become CONNECTED and return true, 3 and 4 return false, and any other ordinal throws. This
     * depends on TunnelPhase declaration order.
     */
    public static boolean stopIfCurrent(long connectGen, long stopGen) {
        if ((connectGen < 0L || connectGen == connectGeneration.get()) && (stopGen < 0L || stopGen == stopGeneration.get())) {
            int ordinal = ((TunnelPhase) connectionState.getValue()).ordinal();
            if (ordinal != 0) {
                if (ordinal == 1 || ordinal == 2) {
                    markConnected();
                    return true;
                }
                if (ordinal != 3 && ordinal != 4) {
                    throw new UnknownProxyModeException();
                }
            }
        }
        return false;
    }
}
