/*
 * Receives exceptions that coroutines in its context left uncaught and logs each one with its
 * stack trace under one fixed tag. Nothing is rethrown, so a failure ends at the log entry instead
 * of reaching the thread's default handler.
 */
package app.tunnel;

import android.util.Log;

import k7.t_2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The app scope's exception handler: a failing background job of the app is logged, and the scope
 * (a SupervisorJob) keeps running.
 */
public final class InitFailureHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;

    public InitFailureHandler(t_2 key, int kind) {
        super(key.key);
        this.kind = kind;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        Log.e("SollavelApp", "uncaught exception in the app scope", exception);
    }
}
