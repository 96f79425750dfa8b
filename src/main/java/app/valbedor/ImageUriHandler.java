/*
 * Takes a Uri and, when one is given and busy is false, starts a ScanCoroutine in scope with the
 * context, the Uri, onResult and messageState; it returns Unit either way.
 */
package app.valbedor;

import kotlin.Unit;
import android.content.Context;
import android.net.Uri;

import q1.s0_2;

public final class ImageUriHandler implements a7.c_2 {

    public final boolean busy;

    public final p7.c_2 scope;

    public final Context context;

    public final a7.c_2 onResult;

    public final s0_2 messageState;

    public ImageUriHandler(boolean busy, p7.c_2 scope, Context context, a7.c_2 onResult, s0_2 messageState) {
        this.busy = busy;
        this.scope = scope;
        this.context = context;
        this.onResult = onResult;
        this.messageState = messageState;
    }

    @Override
    public final Object e(Object obj) {
        Uri uri = (Uri) obj;
        // busy is fixed when the handler is built, so a handler created while busy ignores every
        // Uri it gets.
        if (uri != null && !this.busy) {
            k7.z_2.p(this.scope, null, new app.scan.ScanCoroutine(this.context, uri, this.onResult, this.messageState, null, 6), 3);
        }
        return Unit.INSTANCE;
    }
}
