// Stand-in for shrunk Kotlin helpers that the shrinker merged into one class:
// createFailure and throwOnFailure = ResultKt's (on the tree's n6.Failure), P = CoroutineContext.plus;
// c(painter, contentDescription, modifier, contentScale, composer, changed) = foundation's Image.
package d7

import kotlin.coroutines.CoroutineContext

object a_2 {
    @JvmStatic fun createFailure(exception: Throwable): Any = n6.Failure(exception)
    @JvmStatic fun throwOnFailure(value: Any?) { if (value is n6.Failure) throw value.exception }
    @JvmStatic fun P(left: CoroutineContext, right: CoroutineContext): r6.i_2 = r6.i_2.of(left + right)

    @JvmStatic fun c(painter: Any, contentDescription: String?, modifier: androidx.compose.ui.Modifier,
        contentScale: androidx.compose.ui.layout.ContentScale, composer: q1.o_2, changed: Int,
    ) = y1.a_2.call(composer) {
        androidx.compose.foundation.Image(
            (painter as? o2.a_2)?.painter() ?: painter as androidx.compose.ui.graphics.painter.Painter,
            contentDescription, modifier, contentScale = contentScale,
        )
    }
}
