// Stand-in for kotlinx.coroutines' job-state symbols under a readable name: completingWaitingChildren
// (COMPLETING_WAITING_CHILDREN), unboxState (the stand-in's states are never boxed, so the state itself).
package jobs

object JobStates {
    @JvmField val completingWaitingChildren = Any()

    @JvmStatic fun unboxState(state: Any?): Any? = state
}
