/*
 * One suspend-lambda class serves several jobs chosen by kind, with arg as the job's input. invoke
 * builds a fresh instance through create and runs its body at once. Neither body calls a suspend
 * function, so the body's return value is the job's result.
 */
package app.tunnel;

import android.content.Context;
import android.graphics.Bitmap;

import app.rules.RuleSetInstaller;
import app.scan.QrDecoderKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend bodies picked by kind. 0 is the app's start-up job: it installs the bundled rule sets
 * into the files directory, so that the first connection in RULE mode finds them. 3 decodes the
 * QR code of a Bitmap (the text, or null).
 */
public final class BackgroundTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object arg;

    public BackgroundTaskCoroutine(Object arg, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BackgroundTaskCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BackgroundTaskCoroutine(arg, continuation, kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        d7.a_2.throwOnFailure(result);
        // Every kind except 3 is treated as the install job, so arg must then be a Context.
        if (kind == 3) {
            return QrDecoderKt.decodeQrCode((Bitmap) arg);
        }
        RuleSetInstaller.installRuleSets((Context) arg);
        return Unit.INSTANCE;
    }
}
