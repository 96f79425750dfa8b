// Stand-in for an unidentified library message handler (TaskDispatcher kind 14): handle(String).
package app.text

interface MessageHandler {
    fun handle(message: String)
}
