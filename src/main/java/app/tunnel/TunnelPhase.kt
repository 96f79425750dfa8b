package app.tunnel

/** The tunnel's phase; the order of the constants is relied on (ordinals 0 to 4). */
enum class TunnelPhase {
    IDLE,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    FAILED,
}
