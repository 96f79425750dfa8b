/*
 * Handles one of two callback results, chosen by kind. For kind 0 it stores a camera permission
 * flag and posts camera_permission_required when access is denied. For kind 1 it sends scanned
 * text to onResult only when AppUtils.isHttpUrl accepts it, and otherwise posts qr_not_recognized.
 */
package app.valbedor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.util.AppUtils;

import com.sollavel.android.R;

import q1.s0_2;

public final class ScanResultHandler implements a7.c_2 {

    // 0: camera permission result, otherwise: scanned text
    public final int kind;

    public final Context context;

    public final Object target;

    /**
     * state holds permissionState for kind 0 but messageState for kind 1, and target holds the
     * other object, so the casts in e depend on kind.
     */
    public final s0_2 state;

    public ScanResultHandler(Context context, s0_2 permissionState, s0_2 messageState) {
        this.kind = 0;
        this.context = context;
        this.state = permissionState;
        this.target = messageState;
    }

    public ScanResultHandler(Context context, a7.c_2 onResult, s0_2 messageState) {
        this.kind = 1;
        this.context = context;
        this.target = onResult;
        this.state = messageState;
    }

    @Override
    public final Object e(Object o1) {
        switch (this.kind) {
            case 0:
                s0_2 messageState = (s0_2) this.target;
                Boolean granted = (Boolean) o1;
                boolean booleanValue = granted;
                // The flag is stored whether or not access is granted, so a denial sets the state
                // back to false even after an earlier grant.
                this.state.setValue(granted);
                if (!booleanValue) {
                    messageState.setValue(this.context.getString(R.string.camera_permission_required));
                }
                return Unit.INSTANCE;
            default:
                a7.c_2 onResult = (a7.c_2) this.target;
                String raw = (String) o1;
                Intrinsics.checkNotNullParameter(raw, "raw");
                if (!AppUtils.isHttpUrl(raw)) {
                    this.state.setValue(this.context.getString(R.string.qr_not_recognized));
                    return Unit.INSTANCE;
                }
                // Output from j7.c_2.C0 that is empty becomes null and then "" again, so onResult
                // always receives a non-null String.
                String trimmed = j7.c_2.C0(raw).toString();
                if (trimmed == null) {
                    trimmed = "";
                }
                if (trimmed.length() == 0) {
                    trimmed = null;
                }
                if (trimmed == null) {
                    trimmed = "";
                }
                onResult.e(trimmed);
                return Unit.INSTANCE;
        }
    }
}
