// Stand-in for androidx.core's ContextCompat.obtainAndCheckReceiverPermission (package-private there) under this name:
// the app's not-exported-receiver permission, which the app must hold.
package app.core

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionHelper {
    @JvmStatic fun receiverPermission(context: Context): String {
        val permission = context.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            throw RuntimeException("Permission $permission is required by your application to receive broadcasts, please add it to your manifest")
        }
        return permission
    }
}
