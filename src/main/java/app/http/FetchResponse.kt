package app.http

/** The raw result of AppUtils.fetchUrl: the body bytes and the response's header lookup. */
class FetchResponse(val body: ByteArray, val info: (String) -> String?)
