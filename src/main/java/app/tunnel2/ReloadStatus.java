/*
 * Defines four status constants and nothing else, with no fields or methods.
 */
package app.tunnel2;

public enum ReloadStatus {
    NOT_CONNECTED,
    RELOADED,
    SKIPPED,
    FAILED
}
