// Stand-in for an unidentified library observer host (TaskDispatcher kinds 22 and 24): dispatchTo(observer).
package app.bridge

interface ObserverHost {
    fun dispatchTo(observer: Any?)
}
