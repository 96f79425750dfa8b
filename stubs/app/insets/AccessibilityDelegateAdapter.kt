// Stand-in for androidx.core's AccessibilityDelegateCompat.AccessibilityDelegateAdapter under a readable name: the
// platform delegate that an AccessibilityDelegateCompat installs.
package app.insets

import android.view.View

open class AccessibilityDelegateAdapter : View.AccessibilityDelegate()
