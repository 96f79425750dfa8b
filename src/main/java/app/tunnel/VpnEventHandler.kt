package app.tunnel

/** Called with the latency results (node tag to milliseconds) as they come in during a latency test. */
typealias VpnEventHandler = (Map<String, Any?>) -> Unit
