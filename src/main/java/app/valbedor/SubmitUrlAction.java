/*
 * Click action that checks the text held in url with AppUtils.isHttpUrl. If it passes, it hides
 * the dialog and gives the trimmed text to onImport; if not, it stores a localized error message
 * and leaves the dialog state untouched.
 */
package app.valbedor;

import kotlin.Unit;
import android.content.Context;

import app.util.AppUtils;

import com.sollavel.android.R;

import q1.b2_2;
import q1.s0_2;

public final class SubmitUrlAction implements a7.a_2 {
    public final Context context;
    public final a7.c_2 onImport;
    public final s0_2 url;
    public final s0_2 error;
    public final s0_2 dialogVisible;

    public SubmitUrlAction(Context context, a7.c_2 onImport, s0_2 url, s0_2 error, s0_2 dialogVisible) {
        this.context = context;
        this.onImport = onImport;
        this.url = url;
        this.error = error;
        this.dialogVisible = dialogVisible;
    }

    @Override // a7.a_2
    public final Object invoke() {
        b2_2 urlState = this.url;
        if (!AppUtils.isHttpUrl((String) urlState.getValue())) {
            String message = this.context.getString(R.string.invalid_subscription_url);
            this.error.setValue(message);
        } else {
            Boolean hidden = Boolean.FALSE;
            // dialogVisible is set false before onImport is called.
            this.dialogVisible.setValue(hidden);
            String normalized = AppUtils.trimToNull((String) urlState.getValue());
            // A null from trimToNull becomes "", so onImport is never handed null.
            String result = normalized == null ? "" : normalized;
            this.onImport.e(result);
        }
        return Unit.INSTANCE;
    }
}
