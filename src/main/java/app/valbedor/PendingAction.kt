/*
 * Two constants with ordinals 0 for NONE and 1 for CONNECT, compared by identity.
 */
package app.valbedor

/** What the view model does once the VPN-consent result comes back. */
enum class PendingAction {
    NONE,
    CONNECT,
}
