/*
 * Adapts an activity-result callback so the stored owner receives the consent outcome as a single
 * boolean.
 */
package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.sollavel.android.MainActivity;

/**
 * Activity-result callbacks. Kind 1 is MainActivity's VPN-consent launcher: the result (granted when the
 * consent activity answers RESULT_OK) goes to the view model.
 */
public final class ActivityResultHandler implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object owner;

    public ActivityResultHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Precondition: owner is a MainActivity and the result an ActivityResult, or these casts
        // throw ClassCastException.
        MainActivity activity = (MainActivity) this.owner;
        // Only RESULT_OK counts as granted; RESULT_CANCELED, as when the user backs out, and any
        // other code give false.
        activity.getMainViewModel().onVpnPermissionResult(((ActivityResult) result).getResultCode() == Activity.RESULT_OK);
    }
}
