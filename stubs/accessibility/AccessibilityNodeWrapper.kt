// Stand-in for androidx.core's AccessibilityNodeInfoCompat under a readable name: nodeInfo = the platform node.
package accessibility

import android.view.accessibility.AccessibilityNodeInfo

class AccessibilityNodeWrapper(@JvmField val nodeInfo: AccessibilityNodeInfo)
