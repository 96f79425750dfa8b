// Stand-in for an unidentified library resource (TaskDispatcher kind 23): release().
package app.bridge

interface ReleasableResource {
    fun release()
}
