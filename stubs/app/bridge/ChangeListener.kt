// Stand-in for an unidentified library listener (TaskDispatcher kind 21): onChange(ChangeEvent).
package app.bridge

interface ChangeListener {
    fun onChange(event: ChangeEvent)
}
