/*
 * Takes a permission result flag and stores the effective grant in permissionState. It then either
 * starts a PhotoScanTask with that state, progressState, the context and resultState, or posts the
 * photos_permission_required text to messageState.
 */
package app.valbedor;

import kotlin.Unit;
import android.content.Context;

import app.utils.CoreUtils;

import com.sollavel.android.R;

import q1.s0_2;

public final class PhotosPermissionHandler implements a7.c_2 {

    public final Context context;

    public final p7.c_2 scope;

    public final s0_2 permissionState;

    public final s0_2 progressState;

    public final s0_2 resultState;

    public final s0_2 messageState;

    public PhotosPermissionHandler(Context context, p7.c_2 scope, s0_2 permissionState, s0_2 progressState, s0_2 resultState, s0_2 messageState) {
        this.context = context;
        this.scope = scope;
        this.permissionState = permissionState;
        this.progressState = progressState;
        this.resultState = resultState;
        this.messageState = messageState;
    }

    @Override
    public final Object e(Object obj) {
        boolean booleanValue = (Boolean) obj;
        Context context = this.context;
        // A false flag still counts as granted when CoreUtils.canReadImages reports access: false
        // from the request plus readable images gives true.
        Boolean granted = booleanValue || CoreUtils.canReadImages(context);
        s0_2 permission = this.permissionState;
        permission.setValue(granted);
        // The branch reads the value back from permissionState, which is the same object passed to
        // PhotoScanTask.
        if ((Boolean) permission.getValue()) {
            k7.z_2.p(this.scope, null, new PhotoScanTask(permission, this.progressState, context, this.resultState, null, 1), 3);
        } else {
            this.messageState.setValue(context.getString(R.string.photos_permission_required));
        }
        return Unit.INSTANCE;
    }
}
