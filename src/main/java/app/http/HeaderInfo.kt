package app.http

/**
 * What AppUtils.parseHttpHeaders read from a response's head: the whole response's length in bytes when
 * it is known (content-length or a finished chunked body), and complete when neither framing was given.
 */
class HeaderInfo(val length: Int?, val complete: Boolean)
