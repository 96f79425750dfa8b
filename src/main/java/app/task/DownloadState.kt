/*
 * Marker interface for the update row's states. Error is a data class, so two errors with the same
 * message are equal.
 */
package app.task

/**
 * The update state the settings row shows: [UpdateStateIdle], downloading ([DownloadProgress]) or
 * [Error] with the message to show. Not `sealed`: DownloadProgress is a Java class, and javac takes
 * no Java subclass of a Kotlin sealed type.
 */
interface DownloadState {
    data class Error(val message: String) : DownloadState
}

/** No update download is running. */
object UpdateStateIdle : DownloadState
