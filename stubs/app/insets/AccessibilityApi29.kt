// Stand-in for androidx.core's ViewCompat.Api29Impl under a readable name: getAccessibilityDelegate.
package app.insets

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi

object AccessibilityApi29 {
    @RequiresApi(Build.VERSION_CODES.Q)
    @JvmStatic fun getAccessibilityDelegate(view: View): View.AccessibilityDelegate? = view.accessibilityDelegate
}
