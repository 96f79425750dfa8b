// Stand-in for Compose UI's VelocityTracker under a readable name: xTracker, yTracker, lastMoveEventTime.
package velocity

import tracking.VelocityState

class VelocityTracker {
    @JvmField val xTracker = VelocityState()
    @JvmField val yTracker = VelocityState()
    @JvmField var lastMoveEventTime = 0L
}
