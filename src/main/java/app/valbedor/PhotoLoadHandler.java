/*
 * When invoked, it checks loadingState: if it holds true, it only posts the loading_latest_photo
 * text to messageState; otherwise it starts a ScanCoroutine in scope with the context, onResult,
 * resultState and launcher.
 */
package app.valbedor;

import kotlin.Unit;
import android.content.Context;

import com.sollavel.android.R;

import q1.s0_2;

public final class PhotoLoadHandler implements a7.a_2 {

    public final Context context;

    public final p7.c_2 scope;

    public final s0_2 loadingState;

    public final s0_2 messageState;

    public final a7.c_2 onResult;

    public final s0_2 resultState;

    public final c.i_2 launcher;

    public PhotoLoadHandler(Context context, p7.c_2 scope, s0_2 loadingState, s0_2 messageState, a7.c_2 onResult, s0_2 resultState, c.i_2 launcher) {
        this.context = context;
        this.scope = scope;
        this.loadingState = loadingState;
        this.messageState = messageState;
        this.onResult = onResult;
        this.resultState = resultState;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // loadingState is read on each call, so repeated calls during a load post the message
        // again rather than starting a second ScanCoroutine.
        if ((Boolean) this.loadingState.getValue()) {
            this.messageState.setValue(this.context.getString(R.string.loading_latest_photo));
        } else {
            k7.z_2.p(this.scope, null, new app.scan.ScanCoroutine(this.context, this.onResult, this.resultState, this.launcher, null, 5), 3);
        }
        return Unit.INSTANCE;
    }
}
