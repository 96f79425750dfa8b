/*
 * Implements five small boolean predicates as one suspend lambda class, chosen by kind. invoke
 * creates a fresh instance of the same kind through create, which stores the argument in state. It
 * then runs invokeSuspend at once; that call never suspends and returns a Boolean. Kinds 0 to 2
 * test a TunnelPhase, kind 3 a SharingCommand, and any other kind a Recomposer.State.
 */
package app.tunnel2;

import androidx.compose.runtime.Recomposer;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.functions.ComposeFunction2;
import kotlinx.coroutines.flow.SharingCommand;
import app.tunnel.TunnelPhase;

public final class StateCheckPredicate extends SuspendLambda implements ComposeFunction2 {
    public Object state;
    /**
     * kind fixes both the argument type that invoke expects and the test applied; create copies it
     * into each new instance.
     */
    public final int kind;

    public StateCheckPredicate(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the argument to its kind's type, so passing a SharingCommand to kind 0
        // throws ClassCastException.
        switch (this.kind) {
            case 0 : return ((StateCheckPredicate)create((TunnelPhase)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
            case 1 : return ((StateCheckPredicate)create((TunnelPhase)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
            case 2 : return ((StateCheckPredicate)create((TunnelPhase)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
            case 3 : return ((StateCheckPredicate)create((SharingCommand)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
            default: return ((StateCheckPredicate)create((Recomposer.State)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch(this.kind) {
            case 0:
                // Every branch builds a new instance with arity 2, so each call gets its own state
                // and this instance's state is never overwritten.
                StateCheckPredicate absSuspendFunction = new StateCheckPredicate(2, continuation, 0);
                absSuspendFunction.state = obj;
                return absSuspendFunction;
            case 1:
                StateCheckPredicate absSuspendFunction1 = new StateCheckPredicate(2, continuation, 1);
                absSuspendFunction1.state = obj;
                return absSuspendFunction1;
            case 2:
                StateCheckPredicate absSuspendFunction2 = new StateCheckPredicate(2, continuation, 2);
                absSuspendFunction2.state = obj;
                return absSuspendFunction2;
            case 3:
                StateCheckPredicate absSuspendFunction3 = new StateCheckPredicate(2, continuation, 3);
                absSuspendFunction3.state = obj;
                return absSuspendFunction3;
            default:
                StateCheckPredicate absSuspendFunction4 = new StateCheckPredicate(2, continuation, 4);
                absSuspendFunction4.state = obj;
                return absSuspendFunction4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                d7.a_2.throwOnFailure(obj);
                // Kind 0 yields true for CONNECTED or FAILED and false for any other phase, IDLE
                // included.
                TunnelPhase phase = (TunnelPhase)this.state;
                boolean matches = true;
                if(phase == TunnelPhase.CONNECTED || phase == TunnelPhase.FAILED) {
                }
                else {
                    matches = false;
                }
                return matches;
            case 1:
                d7.a_2.throwOnFailure(obj);
                // Kind 1 yields true for IDLE or FAILED.
                phase = (TunnelPhase)this.state;
                matches = true;
                if(phase == TunnelPhase.IDLE || phase == TunnelPhase.FAILED) {
                }
                else {
                    matches = false;
                }
                return matches;
            case 2:
                d7.a_2.throwOnFailure(obj);
                // Kind 2 applies the same test as kind 0: CONNECTED or FAILED.
                phase = (TunnelPhase)this.state;
                matches = true;
                if(phase == TunnelPhase.CONNECTED || phase == TunnelPhase.FAILED) {
                }
                else {
                    matches = false;
                }
                return matches;
            case 3:
                d7.a_2.throwOnFailure(obj);
                // True for every command except START.
                return ((SharingCommand)this.state) != SharingCommand.START;
            default:
                d7.a_2.throwOnFailure(obj);
                // True only once the recomposer state is ShutDown.
                return ((Recomposer.State)this.state) == Recomposer.State.ShutDown;
        }
    }
}
