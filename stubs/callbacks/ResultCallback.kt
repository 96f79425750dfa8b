// Stand-in for Guava's FutureCallback (not served) under this name: onResult = onSuccess, onError = onFailure.
package callbacks

interface ResultCallback {
    fun onResult(result: Any?)

    fun onError(error: Throwable)
}
