// Stand-in for merged helpers under a readable name: offset(x, y) = Compose's Offset(x, y) (packed), createFailure =
// kotlin's ResultKt.createFailure (the tree's n6.Failure).
package support

object Helpers {
    @JvmStatic fun offset(x: Float, y: Float): Long = geometry.PointValue.pack(x, y)
    @JvmStatic fun createFailure(exception: Throwable): Any = n6.Failure(exception)
}
