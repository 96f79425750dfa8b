// Stand-in for kotlin's ResultKt.createFailure under this name: logThrowable = createFailure (the tree's n6.Failure).
package app.errors

object ErrorLogger {
    @JvmStatic fun logThrowable(exception: Throwable): Any = n6.Failure(exception)
}
