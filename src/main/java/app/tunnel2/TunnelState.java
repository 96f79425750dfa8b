/*
 * Holds the process-wide tunnel status in static mutable flows, each exposed to observers through
 * a read-only StateFlow view. The mark methods move the phase and keep the error message in step
 * with it. Two generation counters let callers tell whether a connect or stop they started is
 * still the latest one. The phase starts idle, with no message or failure reason.
 */
package app.tunnel2;

import app.tunnel.TunnelPhase;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicLong;

public final class TunnelState {
    /**
     * Callers compare a saved value with these counters through isCurrentGeneration, isCurrentStop
     * and stopIfCurrent, and equality is the only test.
     */
    public static final AtomicLong connectGeneration;
    public static final MutableStateFlow connectionState;
    public static final StateFlow connectionStateFlow;
    public static final MutableStateFlow errorMessage;
    public static final StateFlow errorMessageFlow;
    public static final MutableStateFlow failureReason;
    public static final StateFlow failureReasonFlow;
    public static final AtomicLong stopGeneration;

    static {
        connectionState = StateFlowKt.MutableStateFlow(TunnelPhase.IDLE);
        connectionStateFlow = FlowKt.asStateFlow(connectionState);
        errorMessage = StateFlowKt.MutableStateFlow(null);
        errorMessageFlow = FlowKt.asStateFlow(errorMessage);
        failureReason = StateFlowKt.MutableStateFlow(null);
        failureReasonFlow = FlowKt.asStateFlow(failureReason);
        connectGeneration = new AtomicLong(0L);
        stopGeneration = new AtomicLong(0L);
    }

    public static boolean isCurrentGeneration(long generation) {
        return generation == connectGeneration.get();
    }

    public static boolean isCurrentStop(long generation) {
        return generation == stopGeneration.get();
    }

    public static void markConnected() {
        errorMessage.setValue(null);
        connectionState.setValue(TunnelPhase.CONNECTED);
    }

    public static void markConnecting() {
        errorMessage.setValue(null);
        connectionState.setValue(TunnelPhase.CONNECTING);
    }

    public static void markDisconnecting() {
        // The error message is left unchanged here.
        connectionState.setValue(TunnelPhase.DISCONNECTING);
    }

    public static void markFailed(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        errorMessage.setValue(message);
        connectionState.setValue(TunnelPhase.FAILED);
    }

    public static void markIdle() {
        errorMessage.setValue(null);
        // Only markIdle clears failureReason; the other mark methods leave it as it was.
        failureReason.setValue(null);
        connectionState.setValue(TunnelPhase.IDLE);
    }

    public static void markConnectedWithMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        errorMessage.setValue(message);
        connectionState.setValue(TunnelPhase.CONNECTED);
    }

    public static boolean stopIfCurrent(long connectGen, long stopGen) {
        // A negative generation skips that check. Example: connectGen -1 and stopGen 4, with the
        // stop counter at 4, go on to the phase test. There, ordinal 1 or 2 marks the state
        // connected and returns true, ordinals 0, 3 and 4 return false, and any other ordinal
        // throws.
        if ((connectGen < 0L || connectGen == connectGeneration.get()) && (stopGen < 0L || stopGen == stopGeneration.get())) {
            int ordinal = ((TunnelPhase) connectionState.getValue()).ordinal();
            if (ordinal != 0) {
                if (ordinal == 1 || ordinal == 2) {
                    markConnected();
                    return true;
                }
                if (ordinal != 3 && ordinal != 4) {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        return false;
    }
}
