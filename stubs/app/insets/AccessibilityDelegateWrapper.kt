// Stand-in for androidx.core's AccessibilityDelegateCompat under a readable name: platformDelegate = the platform
// delegate it installs.
package app.insets

import android.view.View

class AccessibilityDelegateWrapper {
    @JvmField val platformDelegate = View.AccessibilityDelegate()
}
