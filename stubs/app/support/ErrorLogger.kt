// Stand-in for kotlin's ResultKt.throwOnFailure under this name: checkResult (on the tree's n6.Failure).
package app.support

object ErrorLogger {
    @JvmStatic fun checkResult(value: Any?) = d7.a_2.a0(value)
}
